/*
 * A JList that reports a left-button double click on a row as that row's index. The mouse adapter
 * filters the clicks, and doubleLeftClick checks that the point lies on a drawn cell.
 * fireActionOnItem then calls every ActionOnItemListener held in the component's inherited
 * listenerList.
 */
package fr.norlebex.lib.sil.gui.cpt;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JList;

// A list where you can double-left-clic on an item, and listen for it. 
public class ActionList<TItem> extends JList<TItem> {
	private static final long serialVersionUID = -8247015945248890274L;

	public ActionList() {
		super();
		MouseListener ml = new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getButton()==MouseEvent.BUTTON1 && e.getClickCount()==2) {
					ActionList.this.doubleLeftClick(e);
				}
			}
		};
		addMouseListener(ml);
	}

	protected void doubleLeftClick(MouseEvent e) {
		Point p = e.getPoint();
		// This is the union of the bounds from row 0 to the last visible row. A click in the empty
		// space below the last row falls outside it and is ignored; locationToIndex alone would
		// return the nearest row. A null result is ignored too.
		Rectangle r = getCellBounds(0,getLastVisibleIndex());
		if (r!=null && r.contains(p)) {
			int index = locationToIndex(p);
			fireActionOnItem(index);
		}
	}
	
	public void addActionOnItemListener(ActionOnItemListener listener) {
		listenerList.add(ActionOnItemListener.class, listener);
	}
	public void removeActionOnItemListener(ActionOnItemListener listener) {
		listenerList.remove(ActionOnItemListener.class, listener);
	}
	
	protected void fireActionOnItem(int index) {
		for (ActionOnItemListener listener: listenerList.getListeners(ActionOnItemListener.class)) {
			listener.actionItem(index);
		}
	}

}

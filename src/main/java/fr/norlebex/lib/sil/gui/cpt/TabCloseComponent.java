/*
 * A tab header panel holding a title label and an "x" button; pressing the button looks up this
 * panel's tab in the owning pane and removes it. Closing only works once the panel is set as that
 * tab's component.
 */
package fr.norlebex.lib.sil.gui.cpt;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.CVS_Swing;

import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Tab header: a title and a button that closes the tab.
 */
public class TabCloseComponent extends JPanel {
	private static final long serialVersionUID = 3307536128442963528L;

	protected JTabbedPane pane;
	protected JLabel title;
	protected JButton close;

	public TabCloseComponent(JTabbedPane pane) {
		super(new FlowLayout(FlowLayout.LEFT, 4, 0));
		DebugBox.predicateNotNull(pane);
		this.pane = pane;
		CVS_Swing.setTransparentBK(this);
		setOpaque(false);

		title = new JLabel();
		add(title);
		close = new JButton("x");
		close.setMargin(new Insets(0, 2, 0, 2));
		close.addActionListener(e -> close());
		add(close);
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	/**
	 * Removes the tab whose header is this component.
	 */
	protected void close() {
		// The index is -1 when this panel is not a tab component of the pane; then nothing is
		// removed.
		int index = pane.indexOfTabComponent(this);
		if (index != -1) {
			pane.removeTabAt(index);
		}
	}
}

/*
 * A PlainDocument that tells its DocumentChangedListener objects about edits through one
 * argument-free call. While replace runs the base implementation, it sets ignoreEvents, so the
 * removal done inside stays silent and a single notification follows. A direct removal notifies at
 * once.
 */
package fr.norlebex.lib.sil.gui.cpt;

import java.util.EventListener;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class SimplePlainDocument extends PlainDocument {
	private static final long serialVersionUID = 7987116663829192897L;
	
	public SimplePlainDocument(DocumentChangedListener listener) {
		super();
		// A null listener is allowed and registers nothing.
		if (listener != null) {
			addDocumentChangedListener(listener);
		}
	}
	
	public void addDocumentChangedListener(DocumentChangedListener listener) {
		listenerList.add(DocumentChangedListener.class, listener);
	}
	public void removeDocumentChangedListener(DocumentChangedListener listener) {
		listenerList.remove(DocumentChangedListener.class, listener);
	}

	/**
	 * Fires document changed once per replace, not for the inner removal.
	 */
	@Override
	public void	replace(int offset,
			int length,
			String text,
			AttributeSet attrs)	throws BadLocationException {
		// The finally block clears the flag even when the base replace throws
		// BadLocationException, so later direct removals still notify. No notification is sent for
		// a failed replace.
		try {
			ignoreEvents = true; 
			super.replace(offset, length, text, attrs);
		} finally {
			ignoreEvents = false;
		}
		fireDocumentChanged();
	}
	
	@Override
	public void remove(int offs, int len) throws BadLocationException {
		super.remove(offs, len);
		// ignoreEvents is true only while replace is running, which keeps the removal inside a
		// replace from being reported a second time.
		if (!ignoreEvents) {
			fireDocumentChanged();
		}
	}
	
	/**
	 * Only replace sets this, and it is cleared in a finally block.
	 */
	private boolean ignoreEvents = false;
	
	protected void fireDocumentChanged() {
		for (DocumentChangedListener l : listenerList.getListeners(DocumentChangedListener.class)) {
			l.documentChanged();
		}
	}

	public interface DocumentChangedListener extends EventListener {
		void documentChanged();
	}
}

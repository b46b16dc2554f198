/*
 * Static helpers for Swing components. They set a background to GColors.TRANSPARENT_BK_COLOR,
 * enable or disable many components at once, map the library's ESelectFileMode onto a JFileChooser
 * selection mode, and switch off caret-driven scrolling in a text component.
 */
package fr.norlebex.lib.sil.gui;

import fr.norlebex.lib.sil.DebugBox;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

public class CVS_Swing {

	public static void setTransparentBK(JComponent jc) {
		DebugBox.predicateNotNull(jc);
		jc.setBackground(GColors.TRANSPARENT_BK_COLOR);
	}
	
	public static void setEnabled(boolean enabled, JComponent... cpts) {
		// Each component is changed in turn. A null varargs array or a null element throws a
		// NullPointerException partway through, which leaves the earlier components already
		// changed.
		for (JComponent cpt:cpts) { 
			cpt.setEnabled(enabled);
		}
	}
	
	public static void setMode(JFileChooser fc, ESelectFileMode selectMode){
		DebugBox.predicateNotNull(fc);
		DebugBox.predicateNotNull(selectMode);
		final int mode;
		switch(selectMode) {
		case DIRECTORIES_ONLY:          mode = JFileChooser.DIRECTORIES_ONLY; break;
		case FILE_AND_DIRECTORY:        mode = JFileChooser.FILES_AND_DIRECTORIES; break;
		// FILES_IN_PATHS_ONLY has no JFileChooser counterpart, so it falls through and the chooser
		// selects files only.
		case FILES_IN_PATHS_ONLY:
		case FILES_ONLY:                mode = JFileChooser.FILES_ONLY; break;
		// This cannot be reached with the four current constants. With assertions off, it falls
		// back to allowing both files and directories.
		default:
			assert(false):"Unkown enum";
			mode = JFileChooser.FILES_AND_DIRECTORIES;// default
		}
		fc.setFileSelectionMode(mode);
	}
	
	// @return true successful, false if not supported
	public static boolean disableAutoScroll(JTextComponent textArea) {
		Caret caret = textArea.getCaret();
		// Only DefaultCaret has an update policy. Any other caret is left untouched and false is
		// returned.
		boolean ok = caret instanceof DefaultCaret;
		if (ok) {
			DefaultCaret dc = (DefaultCaret)caret;
			// With NEVER_UPDATE the caret stays put when the document changes, so text added
			// elsewhere does not scroll the view to it.
			dc.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
		}
		return ok;
	}
}

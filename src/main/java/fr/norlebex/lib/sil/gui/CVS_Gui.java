/*
 * Static helpers for Swing views: one detaches the model from any number of views, the other gives
 * a file chooser one name filter per entry of a FileExtensions list.
 */
package fr.norlebex.lib.sil.gui;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.file.FileExtension;
import fr.norlebex.lib.sil.file.FileExtensions;
import fr.norlebex.lib.sil.gui.crt.IViewForModel;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Static helpers on views and dialogs.
 */
public class CVS_Gui {

	public static void detachModel(IViewForModel<?>... views) {
		// With no arguments the loop does nothing.
		for (IViewForModel<?> view : views) {
			view.detachModel();
		}
	}

	/**
	 * Adds one filter per extension to the chooser.
	 */
	public static void addFileFilters(JFileChooser fc, FileExtensions extensions) {
		DebugBox.predicateNotNull(fc);
		DebugBox.predicateNotNull(extensions);
		for (FileExtension fe : extensions) {
			fc.addChoosableFileFilter(new FileNameExtensionFilter(fe.getDescription(), fe.getExtension()));
		}
	}
}

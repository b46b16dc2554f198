package fr.norlebex.lib.sil.gui.crt;

// label is a preset aspect, usually empty, that get some update. no need to setIt.
public interface IGLabelModel extends IGModel {
	/**
	 * Read-only; setting text is in IGTextModel.
	 */
	String getText();
	boolean isTextNullOrEmpty();
}

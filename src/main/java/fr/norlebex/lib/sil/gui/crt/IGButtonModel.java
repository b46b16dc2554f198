/*
 * Model exposing button text and whether that text is null or empty.
 */
package fr.norlebex.lib.sil.gui.crt;

public interface IGButtonModel extends IGModel {
	String getText();
	boolean isTextNullOrEmpty();
}

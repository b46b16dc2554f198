/*
 * Label model whose text can also be changed through setText.
 */
package fr.norlebex.lib.sil.gui.crt;

public interface IGTextModel extends IGLabelModel {
	boolean setText(String value);
}

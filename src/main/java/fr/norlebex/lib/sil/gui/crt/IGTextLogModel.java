/*
 * Text model with an extra appendText operation that returns a boolean.
 */
package fr.norlebex.lib.sil.gui.crt;

public interface IGTextLogModel extends IGTextModel {
	boolean appendText(String value);
}

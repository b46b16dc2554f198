package fr.norlebex.lib.sil.gui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Static helpers on GridBagLayout.
 */
public class CVS_Layout {
	/**
	 * A mutable Insets shared by every call that gives none of its own.
	 */
	public static final Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);

	public static GridBagConstraints createGBC(int x, int y, int w, int h) {
		// Weights 0: the cell takes no extra space when the container grows.
		return createGBC(x, y, w, h, 0.0, 0.0);
	}

	public static GridBagConstraints createGBC(int x, int y, int w, int h, double wx, double wy) {
		return createGBC(x, y, w, h, wx, wy, DEFAULT_INSETS);
	}

	/**
	 * Anchored to the west and filled horizontally, so that a field given a horizontal weight
	 * stretches; callers set another fill or anchor where needed.
	 */
	public static GridBagConstraints createGBC(int x, int y, int w, int h, double wx, double wy, Insets insets) {
		// No internal padding (ipadx and ipady 0).
		return new GridBagConstraints(x, y, w, h, wx, wy, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				insets, 0, 0);
	}
}

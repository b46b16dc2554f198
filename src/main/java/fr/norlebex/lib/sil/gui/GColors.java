/*
 * Shared colour constants: a fully transparent background and the default colours for unknown,
 * error and valid states.
 */
package fr.norlebex.lib.sil.gui;

import java.awt.Color;

/**
 * Colour constants shared by the components.
 */
public class GColors {
	public static final Color TRANSPARENT_BK_COLOR = new Color(0, 0, 0, 0);

	public static final Color DEFAULT_UNKNOWN_STATE_COLOR = Color.ORANGE;
	public static final Color DEFAULT_ERROR_STATE_COLOR = Color.RED;
	public static final Color DEFAULT_VALID_STATE_COLOR = Color.GREEN;
}

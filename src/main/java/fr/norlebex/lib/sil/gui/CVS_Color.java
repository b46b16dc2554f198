package fr.norlebex.lib.sil.gui;

import fr.norlebex.lib.sil.DebugBox;

import java.awt.Color;

/**
 * Static helpers on colours.
 */
public class CVS_Color {

	/**
	 * The grey of the colour's luminance (0.21 R + 0.72 G + 0.07 B); alpha is kept.
	 */
	public static Color toGreyLumMethod(Color color) {
		DebugBox.predicateNotNull(color);
		// The weights sum to 1, so white (255, 255, 255) stays 255 and the result stays in 0..255.
		int lum = (int) Math.round(0.21 * color.getRed() + 0.72 * color.getGreen() + 0.07 * color.getBlue());
		return new Color(lum, lum, lum, color.getAlpha());
	}
}

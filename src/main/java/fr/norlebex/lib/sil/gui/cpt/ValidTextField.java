/*
 * A JTextField that draws a colored marker at its top-right corner for its current EValidState.
 * setValidState stores the state and repaints only the marker area. paintComponent draws the
 * field, then paintState picks the color for the state, greyed when the field is disabled, and
 * fills an arc inside the rectangle from computeDrawArea. A null state draws no marker.
 */
package fr.norlebex.lib.sil.gui.cpt;

import fr.norlebex.lib.sil.gui.CVS_Color;
import fr.norlebex.lib.sil.gui.EValidState;
import fr.norlebex.lib.sil.gui.GColors;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JTextField;

public class ValidTextField extends JTextField implements IValidStateComponent {
	private static final long serialVersionUID = -7992530564684270757L;

	public Color getUnknownStateColor() {return unknownStateColor;}
	public void setUnknownStateColor(Color v) {unknownStateColor = v;}
	public Color getErrorStateColor() {return errorStateColor;}
	public void setErrorStateColor(Color v) {errorStateColor = v;}
	public Color getValidStateColor() {return validStateColor;}
	public void setValidStateColor(Color v) {validStateColor = v;}
	
	
	protected Color unknownStateColor = GColors.DEFAULT_UNKNOWN_STATE_COLOR;
	protected Color errorStateColor = GColors.DEFAULT_ERROR_STATE_COLOR;
	protected Color validStateColor = GColors.DEFAULT_VALID_STATE_COLOR;
	/**
	 * Marker radius in pixels. It is clamped to the field height when the area is computed.
	 */
	protected int radius = 8; 
	protected EValidState validState;
	
	// IValidStateComponent
	@Override
	public EValidState getValidState() {
		return validState;
	}

	@Override
	public void setValidState(EValidState c) {
		validState = c;
		repaintValidState();
	}
	
	protected void repaintValidState() {
		Rectangle r = computeDrawArea();
		// Only the marker rectangle is redrawn, not the whole field.
		repaint(r.x, r.y, r.width, r.height);
	}
	
	// draw area, in the corner 
	protected Rectangle computeDrawArea() {
		final int x = getWidth();
		final int y = getHeight();
		// For example, width 100, height 20 and radius 8 give r=8 and the rectangle (92, -7, 16,
		// 16). That circle is centred on (100, 1), the top-right corner.
		final int r = Math.min(radius, y);
		final int d = 2*r;
		final int xs = x-r;
		final int ys = 1-r;
		return new Rectangle(xs, ys, d, d);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// When the component is not visible, only the field itself is painted.
		if (isVisible()) paintState(g);
	}
	
	protected Color getColorFromCurrentValidState() {
		Color color;
		if (validState==null) {
			color = null;
		} else {
			switch(validState) {
			case UNKNOWN: color = unknownStateColor; break;
			case ERROR:   color = errorStateColor; break;
			case VALID:   color = validStateColor; break;
			default:
				assert(false):"Unkown valid state";
				color = null;
			}// switch
			// A disabled field shows its state in grey, through CVS_Color.toGreyLumMethod.
			if (!isEnabled() && color != null) {
				color = CVS_Color.toGreyLumMethod(color);
			}
		}
		return color;
	}
	
	protected void paintState(Graphics g) {
		final Color cl = getColorFromCurrentValidState();
		if (cl != null) {
			final Rectangle r = computeDrawArea();
			g.setColor(cl);
			// The arc starts at 180 degrees and sweeps 270 degrees counter-clockwise. Of that arc,
			// only the lower-left quarter lies inside the field, so a quarter disk shows in the
			// corner.
			g.fillArc(r.x, r.y, r.width, r.height, 180, 270);
		}		
	}

	
}

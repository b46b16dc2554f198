package fr.norlebex.waxec;

import java.awt.Color;

/**
 * Background colours of the application's panels.
 */
public class Colors {

  /**
   * RGB, each channel from 0 to 255; both colours are pale tints.
   */
  public static final Color CONF_PANEL_BK_COLOR = new Color(232, 238, 247);
  public static final Color LIST_PANEL_BK_COLOR = new Color(238, 242, 232);

}

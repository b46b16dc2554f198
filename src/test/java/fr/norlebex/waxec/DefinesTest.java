/*
 * Checks that bundled resources load. The license text starts with its type followed by License
 * and names the author. Every language has a flag icon of 24 by 16 pixels.
 */
package fr.norlebex.waxec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class DefinesTest {

  @Test
  void bundledResourcesAreRead() {
    String license = Defines.getLicense();
    assertTrue(license.startsWith(Defines.LICENSE_TYPE + " License"), license);
    assertTrue(license.contains(Defines.AUTHOR), license);

    for (ELanguage lg : ELanguage.values()) {
      ImageIcon icon = Defines.getFlagIcon(lg);
      assertEquals(24, icon.getIconWidth(), lg.toString());
      assertEquals(16, icon.getIconHeight(), lg.toString());
    }
  }
}

/*
 * Tests the translation of linked component texts. Linked labels and buttons change their text
 * when the global language changes. Every key found in the main sources that call linkTitle has a
 * text in each language's bundle.
 */
package fr.norlebex.waxec.gui.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.norlebex.lib.sil.i18n.Jar_i18n;
import fr.norlebex.lib.sil.i18n.TranslationVerifier;
import fr.norlebex.waxec.ELanguage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class GuiLinkersTest {

  @Test
  void languageSwitchChangesLinkedTexts() {
    // The language is global, so it is restored in the finally block to keep other tests
    // unaffected.
    ELanguage initial = GuiLinkers.getLanguage();
    try {
      GuiLinkers.setLanguage(ELanguage.ENGLISH);
      // The component's initial text is the key its translation is looked up by.
      JLabel label = new JLabel("ExecPanel.stop");
      JButton button = new JButton("No.such.key");
      GuiLinkers linkers = new GuiLinkers();
      linkers.linkTitle(label);
      linkers.linkTitle(button);
      assertEquals("Stop", label.getText());

      GuiLinkers.setLanguage(ELanguage.FRANCAIS);
      assertEquals("Arrêter", label.getText());
      // A key the bundle lacks shows as the key.
      assertEquals("No.such.key", button.getText());

      // The language after FRANCAIS gives Stop for this key, as the assertion below requires.
      GuiLinkers.setLanguage(ELanguage.FRANCAIS.getNext());
      assertEquals("Stop", label.getText());
    }
    finally {
      GuiLinkers.setLanguage(initial);
    }
  }

  /**
   * Keys are the texts the linked labels and buttons are made with, and those the window asks for.
   */
  @Test
  void everyLinkedKeyHasATextInEveryLanguage() throws Exception {
    // Captures the quoted argument of new JLabel, new JButton, new JCheckBox or getText as a key;
    // for example, new JLabel called with A.b yields the key A.b.
    Pattern keyPattern = Pattern.compile("(?:new J(?:Label|Button|CheckBox)|getText)\\(\"([^\"]+)\"\\)");
    TreeSet<String> keys = new TreeSet<>();
    List<Path> files = new ArrayList<>();
    // The path is relative to the working directory, so the test must run from the project root.
    try (Stream<Path> s = Files.walk(Paths.get("src/main/java/fr/norlebex/waxec"))) {
      s.filter(p -> p.toString().endsWith(".java")).forEach(files::add);
    }
    for (Path p : files) {
      String src = Files.readString(p);
      // Only files that call linkTitle are scanned for keys.
      if (src.contains("linkTitle(")) {
        Matcher m = keyPattern.matcher(src);
        while (m.find()) {
          keys.add(m.group(1));
        }
      }
    }
    // Fails if the pattern finds none of the known keys, since otherwise the loop below could pass
    // with nothing to check.
    assertTrue(keys.contains("ConfPanel.exec") && keys.contains("MainFrame.about"), keys.toString());

    Jar_i18n i18n = new Jar_i18n(GuiLinkers.class, "i18n");
    for (ELanguage lg : ELanguage.values()) {
      ResourceBundle rb = i18n.getResourceBundle(GuiLinkers.BUNDLE_NAME, lg.getLocale());
      assertEquals(lg.getLocale().getLanguage(), rb.getLocale().getLanguage());
      TranslationVerifier verifier = new TranslationVerifier(rb);
      // Missing keys are kept so that getMissingKeys lists them; an empty list means that every
      // key has a text.
      verifier.setKeepMissingKeys(true);
      keys.forEach(verifier::check);
      assertEquals("[]", verifier.getMissingKeys().toString(), lg.toString());
    }
  }
}

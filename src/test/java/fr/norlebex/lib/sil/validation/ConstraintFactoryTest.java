/*
 * Tests the constraints built by ConstraintFactory and their combination with and and or. Also
 * checks the rule texts ConstraintRuleMaker writes in French and in English, and that the
 * validation bundle has a text for every constraint type in both languages.
 */
package fr.norlebex.lib.sil.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

import fr.norlebex.lib.sil.i18n.Jar_i18n;

class ConstraintFactoryTest {

  @Test
  void checks() {
    IConstraint<String> max3 = ConstraintFactory.createStringMaxSize(3);
    assertFalse(max3.check("abcd"));
    assertTrue(max3.check("abc"));

    // The and test passes only when both parts pass: the empty string fails the first part, and
    // six characters fail the second.
    IConstraint<String> and = ConstraintFactory.createAnd(ConstraintFactory.createStringNotEmpty(), ConstraintFactory.createStringMaxSize(5));
    assertFalse(and.check(""));
    assertFalse(and.check("abcdef"));
    assertTrue(and.check("abc"));

    // The or test passes when either part passes: the empty string meets the one-character limit,
    // and abc meets the required rule.
    IConstraint<String> or = ConstraintFactory.createOr(ConstraintFactory.createStringMaxSize(1), ConstraintFactory.createStringRequired());
    assertTrue(or.check(""));
    assertTrue(or.check("abc"));
    // Neither limit admits three characters, so the or test fails.
    IConstraint<String> orNone = ConstraintFactory.createOr(ConstraintFactory.createStringMaxSize(1), ConstraintFactory.createStringMaxSize(2));
    assertFalse(orNone.check("abc"));

    IConstraint<Object> notNull = ConstraintFactory.createNotNull();
    assertFalse(notNull.check(null));
    assertTrue(notNull.check(""));
    // a null string has size 0, so it is empty
    assertFalse(ConstraintFactory.createStringNotEmpty().check(null));
  }

  @Test
  void ruleTexts() throws Exception {
    IConstraint<String> and = ConstraintFactory.createAnd(ConstraintFactory.createStringNotEmpty(), ConstraintFactory.createStringMaxSize(5));
    ConstraintRuleMaker maker = new ConstraintRuleMaker();
    // The texts of the two parts are joined by the locale's word for and.
    assertEquals("ne doit pas être vide et doit faire au plus 5 caractères", maker.createRule(and, Locale.FRENCH));
    assertEquals("must not be empty and must be at most 5 characters long", maker.createRule(and, Locale.ENGLISH));
  }

  @Test
  void everyTypeHasATextInBothLanguages() throws Exception {
    Jar_i18n i18n = new Jar_i18n(ConstraintRuleMaker.class, "fr.norlebex.lib.sil.i18n");
    for (Locale locale : new Locale[] { Locale.ENGLISH, Locale.FRENCH }) {
      ResourceBundle rb = i18n.getResourceBundle("validation", locale);
      // The language check makes sure that the bundle found is not a fallback from another
      // language.
      assertEquals(locale.getLanguage(), rb.getLocale().getLanguage());
      for (EConstraintType type : EConstraintType.values()) {
        // getTranslateKey gives the key each type's text is stored under.
        assertTrue(rb.containsKey(type.getTranslateKey()), type + " " + locale);
      }
    }
  }
}

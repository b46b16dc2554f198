/*
 * Turns a constraint into localized rule text. createRule loads the "validation" bundle for a
 * locale, and getString formats the type's translation key. It recurses into both sides of a
 * binary constraint and inserts the parameter of a one-parameter constraint.
 */
package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.Defines;
import fr.norlebex.lib.sil.i18n.Jar_i18n;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

public class ConstraintRuleMaker {

  protected Jar_i18n i18n;

  public ConstraintRuleMaker() throws IOException {
    this.i18n = new Jar_i18n(Defines.PACKAGE_I18N);
  }

  public String createRule(IConstraint<?> constraint, Locale locale) {
    DebugBox.predicateNotNull(locale);
    ResourceBundle rb = i18n.getResourceBundle("validation", locale);
    return getString(constraint, rb);
  }

  protected String getString(IConstraint<?> constraint, ResourceBundle rb) {
    EConstraintType type = constraint.getConstraintType();
    String format = rb.getString(type.getTranslateKey());
    // For an AND of NOT_NULL and a max size of 10, both side texts are built first and then placed
    // into the AND format.
    if(constraint instanceof IBinaryConstraint) {
      IBinaryConstraint<?> ibc = (IBinaryConstraint<?>)constraint;
      String l = getString(ibc.getLeft(), rb);
      String r = getString(ibc.getRight(), rb);
      return String.format(format, l, r);
    }
    else if(constraint instanceof IConstraintOneParam) {
      IConstraintOneParam<?, ?> iop = (IConstraintOneParam<?, ?>)constraint;
      return String.format(format, iop.getP1());
    }
    else {
      return format;
    }
  }
}

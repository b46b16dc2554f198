/*
 * Lists the constraint kinds, each tied to the translation key that ConstraintRuleMaker looks up
 * in the validation bundle to build its rule text.
 */
package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.i18n.ITranslateKey;

public enum EConstraintType implements ITranslateKey {

  NOT_NULL("constraint.not.null"),
  NOT_EMPTY("constraint.not.empty"),
  REQUIRED("constraint.required"),
  STRING_MAX_SIZE("constraint.string.size.max"),
  /**
   * These two binary kinds are the only ones BinaryConstraint accepts.
   */
  BINARY_AND("constraint.binary.and"),
  BINARY_OR("constraint.binary.or");

  private final String translateKey;
  @Override
  public String getTranslateKey() { return translateKey; }

  EConstraintType(String translateKey) {
    DebugBox.predicateNotNull(translateKey);

    this.translateKey = translateKey;
  }
}

package fr.norlebex.lib.sil.validation;

/**
 * A rule that a single value can be checked against.
 */
public interface IConstraint<Type> {

  /**
   * Give the enum describing the constraint.
   */
  EConstraintType getConstraintType();

  /**
   * Check the value according to the constraint.
   * @param value The value to be check.
   * @return True if the test run well or false in other case.<br>
   *         // TODO Optional description via the test expression.<br>
   */
  Boolean check(Type value);

}

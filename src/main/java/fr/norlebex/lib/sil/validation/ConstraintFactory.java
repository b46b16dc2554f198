package fr.norlebex.lib.sil.validation;

/**
 * The constraint factory is smart with esoteric behaviour :
 *  o Constraint for one execution, no need to granularly described it.
 *  o Constraint made only with factory use of adequate class to generate a string help message.
 *  o Constraint can be apply having the default value. Example : String a = new String(); b = a in NOT_EMPTY ???
 *    Shall we accord to a string to be empty ? NO !!!
 *    Shall we accord a to be at a default value ? NO !!!
 *    In that case : we consider that non initialized variable are set to null at init, so NOT_NULL constraint must fails.
 */

public class ConstraintFactory {

  /**
   * Each call returns a new constraint, because check writes into per-instance state.
   */
  public static <Type> IConstraint<Type> createNotNull() {
    return new Constraint<Type>(EConstraintType.NOT_NULL, (v) -> ConstraintExpressionFactory.createNotNull(v));
  }

  public static final IConstraint<String> createStringNotEmpty() {
    return new Constraint<String>(EConstraintType.NOT_EMPTY, (v) -> ConstraintExpressionFactory.createStringNotEmpty(v));
  }

  /**
   * Same test as NOT_EMPTY but tagged REQUIRED, so only the rule message differs.
   */
  public static final IConstraint<String> createStringRequired() {
    return new Constraint<String>(EConstraintType.REQUIRED, (v) -> ConstraintExpressionFactory.createStringNotEmpty(v));
  }

  public static final IConstraint<String> createStringMaxSize(int max) {
    // The max is kept as a parameter so the rule message can show it.
    return new ConstraintOneParam<String, Integer>(EConstraintType.STRING_MAX_SIZE, (v, m) -> ConstraintExpressionFactory.createStringMaxSize(v, m), max);
  }

  public static final <Type> IConstraint<Type> createAnd(IConstraint<Type> left, IConstraint<Type> right) {
    return new BinaryConstraint<Type>(EConstraintType.BINARY_AND, left, right);
  }
  public static final <Type> IConstraint<Type> createOr(IConstraint<Type> left, IConstraint<Type> right) {
    return new BinaryConstraint<Type>(EConstraintType.BINARY_OR, left, right);
  }
}

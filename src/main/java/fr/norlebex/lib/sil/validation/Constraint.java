/*
 * Single-value constraint. A shared ExpressionValue holds the checked value, and a creator turns
 * it into a test expression once. Check stores each new value in that holder before evaluating the
 * test.
 */
package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.math.expr.test.ITestExpression;
import fr.norlebex.lib.sil.math.expr.value.ExpressionValue;

public class Constraint<Type> implements IConstraint<Type> {

  protected final EConstraintType constraintType;

  @Override
  public EConstraintType getConstraintType() {
    return this.constraintType;
  }

  /**
   * Created once and reused; the test built from it reads whatever check stored last.
   */
  protected ExpressionValue<Type> value;

  protected ITestExpression test;

  //Created here with no test, the protected sub-class could introduce additional constraint.
  protected Constraint(EConstraintType type) {
    DebugBox.predicateNotNull(type);

    this.constraintType = type;
    this.value = new ExpressionValue<>();
  }

  public Constraint(EConstraintType type, ITestExpressionCreator<Type> creator) {
    this(type);

    DebugBox.predicateNotNull(creator);
    // The creator receives the holder itself, not a value, so the built test stays bound to it.
    this.test = creator.createTestExpression(this.value);
  }

  @Override
  public Boolean check(Type value) {
    this.value.set(value);
    return this.test.eval();
  }
}

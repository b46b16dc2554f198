/*
 * Combines two constraints with a logical AND or OR. Each side is wrapped as a boolean expression,
 * and the constructor picks the matching test from the type. Check feeds one value into both
 * wrappers before evaluating that test.
 */
package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.math.expr.test.IDualTest;
import fr.norlebex.lib.sil.math.expr.test.TestBooleanAnd;
import fr.norlebex.lib.sil.math.expr.test.TestBooleanOr;

public class BinaryConstraint<Type> implements IBinaryConstraint<Type> {

  protected final EConstraintType constraintType;

  @Override
  public EConstraintType getConstraintType() {
    return this.constraintType;
  }

  protected final ConstraintAsBooleanExpression<Type> left;
  @Override
  public IConstraint<Type> getLeft() { return this.left.getConstraint(); }

  protected final ConstraintAsBooleanExpression<Type> right;
  @Override
  public IConstraint<Type> getRight() { return this.right.getConstraint(); }

  /**
   * Built once by the constructor over the two wrappers, so it reads whatever value check last
   * stored in them.
   */
  protected IDualTest<Boolean> test;

  public BinaryConstraint(EConstraintType type, IConstraint<Type> left, IConstraint<Type> right) {
    DebugBox.predicateNotNull(type);
    DebugBox.predicateNotNull(left);
    DebugBox.predicateNotNull(right);

    this.constraintType = type;
    this.left = new ConstraintAsBooleanExpression<Type>(left);
    this.right = new ConstraintAsBooleanExpression<Type>(right);
    // Only BINARY_AND and BINARY_OR are accepted; any other type, such as NOT_NULL, throws
    // IllegalArgumentException.
    switch (type) {
      case BINARY_AND: this.test = new TestBooleanAnd(this.left, this.right); break;
      case BINARY_OR: this.test = new TestBooleanOr(this.left, this.right); break;
      default: throw new IllegalArgumentException("Not binary constraint, or unhandled enum");
    }
  }

  @Override
  public Boolean check(Type value) {
    // Both sides must hold the value before eval, because the test reads the wrappers rather than
    // taking the value as an argument.
    this.left.setValue(value);
    this.right.setValue(value);
    return test.eval();
  }
}

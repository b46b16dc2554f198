package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.math.expr.crt.EExpressionType;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

/**
 * A constraint seen as a boolean expression: its check of the value last set.
 */
public class ConstraintAsBooleanExpression<Type> implements IExpression<Boolean> {

  protected final IConstraint<Type> constraint;

  public IConstraint<Type> getConstraint() { return this.constraint; }

  /**
   * This field is not final: it is set before each eval, so one expression checks many values.
   */
  protected Type value;

  public void setValue(Type value) { this.value = value; }

  public ConstraintAsBooleanExpression(IConstraint<Type> constraint) {
    DebugBox.predicateNotNull(constraint);

    this.constraint = constraint;
  }

  /**
   * The constraint is applied to one operand, the value.
   */
  @Override
  public EExpressionType getExpressionType() {
    return EExpressionType.TEST_UNARY;
  }

  @Override
  public Boolean eval() {
    // This checks whatever value was set last, null if none was ever set.
    return this.constraint.check(this.value);
  }

  /**
   * The constraint type around the value, such as "NOT_EMPTY(abc)".
   */
  @Override
  public String createRepresentation() {
    // A null value shows as the null representation instead of throwing on toString.
    String rv = this.value == null ? IExpression.NULL_VALUE_REPRESENTATION : this.value.toString();
    return String.format(IExpression.MONO_FUNCTION_REPRESENTATION, this.constraint.getConstraintType(), rv);
  }
}

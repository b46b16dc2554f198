package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.EExpressionType;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;
import fr.norlebex.lib.sil.math.expr.crt.MonoFunctionBase;

/**
 * Base of the one-operand tests; the operand is param1.
 */
public abstract class MonoTestBase<Type> extends MonoFunctionBase<Boolean, IExpression<Type>> implements IMonoTest<Type> {

	@Override
	public EExpressionType getExpressionType() {
		return EExpressionType.TEST_UNARY;
	}

	/**
	 * The operator's name around the operand's representation, such as "isNull(3)".
	 */
	@Override
	public String createRepresentation() {
		// A missing operand shows as the null marker, as in DualTestBase.
		String rp1 = this.param1==null?IExpression.NULL_VALUE_REPRESENTATION:this.param1.createRepresentation();
		// With "isNull" as the operator name, an operand shown as "3" gives "isNull(3)".
		return String.format(IExpression.MONO_FUNCTION_REPRESENTATION, getOperatorName().getRepresentation(), rp1);
	}
}

package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.EExpressionType;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;
import fr.norlebex.lib.sil.math.expr.crt.MonoFunctionBase;

/**
 * Base of the two-operand tests; param1 is the left operand, param2 the right one.
 */
public abstract class DualTestBase<Type> extends MonoFunctionBase<Boolean, IExpression<Type>> implements IDualTest<Type> {

	/**
	 * param1 comes from MonoFunctionBase; this class adds the right operand.
	 */
	protected IExpression<Type> param2;

	@Override
	public IExpression<Type> getP2() {
		return param2;
	}

	@Override
	public void setP2(final IExpression<Type> p2) {
		this.param2 = p2;
	}

	public void set(final IExpression<Type> p1, final IExpression<Type> p2) {
		// Null operands are accepted here; createRepresentation shows them with the null marker.
		setP1(p1);
		setP2(p2);
	}

	@Override
	public EExpressionType getExpressionType() {
		return EExpressionType.TEST_BINARY;
	}

	/**
	 * Infix text in parentheses, such as "(3 >= 2)"; a missing operand shows as the null marker.
	 */
	@Override
	public String createRepresentation() {
		String rp1 = this.param1==null?IExpression.NULL_VALUE_REPRESENTATION:this.param1.createRepresentation();
		String rp2 = this.param2==null?IExpression.NULL_VALUE_REPRESENTATION:this.param2.createRepresentation();
		return String.format(IExpression.DUAL_TEST_REPRESENTATION, rp1, getOperatorName().getRepresentation(), rp2);
	}
}

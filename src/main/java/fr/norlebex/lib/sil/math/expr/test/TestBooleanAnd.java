package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

/**
 * Logical and of two boolean expressions
 */
public class TestBooleanAnd extends DualTestBase<Boolean> {

	@Override
	public EOperatorName getOperatorName() {
		return EOperatorName.AND;
	}

	public TestBooleanAnd(IExpression<Boolean> _p1, IExpression<Boolean> _p2) {
		super.set(_p1, _p2);
	}

	/**
	 * boolean result; the right operand is not evaluated when the left one is false
	 */
	@Override
	public Boolean eval() {
		// A null result of an evaluated operand throws NullPointerException on unboxing.
		return this.param1.eval() && this.param2.eval();
	}
}

package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

/**
 * Logical or of two boolean expressions
 */
public class TestBooleanOr extends DualTestBase<Boolean> {

	@Override
	public EOperatorName getOperatorName() {
		return EOperatorName.OR;
	}

	public TestBooleanOr(IExpression<Boolean> _p1, IExpression<Boolean> _p2) {
		super.set(_p1, _p2);
	}

	/**
	 * boolean result; the right operand is not evaluated when the left one is true
	 */
	@Override
	public Boolean eval() {
		// A null result of an evaluated operand throws NullPointerException on unboxing.
		return this.param1.eval() || this.param2.eval();
	}
}

package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

import java.util.Objects;

/**
 * this class represent the first value is equal to the second value
 *
 * @param <Type>
 */
public class TestEqual<Type> extends DualTestBase<Type> {

	@Override
	public EOperatorName getOperatorName() {
		return EOperatorName.EQUAL;
	}

	/**
	 * Type need not be Comparable: only equals is used.
	 */
	public TestEqual(IExpression<Type> _p1, IExpression<Type> _p2) {
		super.set(_p1, _p2);
	}

	/**
	 * boolean result
	 */
	public Boolean eval() {
		// Compared with equals, so two null results are equal.
		return Objects.equals(this.param1.eval(), this.param2.eval());
	}
}

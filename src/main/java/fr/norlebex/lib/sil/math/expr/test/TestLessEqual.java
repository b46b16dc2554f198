package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

/**
 * this class represent the first value is less or equal the second value
 *
 * @param <Type>
 */
public class TestLessEqual<Type extends Comparable<Type>> extends DualTestBase<Type> {

	@Override
	public EOperatorName getOperatorName() {
		return EOperatorName.LESS_EQUAL;
	}

	public TestLessEqual(IExpression<Type> _p1, IExpression<Type> _p2) {
		super.set(_p1, _p2);
	}

	/**
	 * boolean result
	 */
	public Boolean eval() {
		// A null left result fails in compareTo, as in TestGreaterEqual.
		Type l = this.param1.eval();
		Type r = this.param2.eval();
		// Equal values give true, as compareTo returns 0.
		return l.compareTo(r)<=0;
	}
}

package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

/**
 * this class represent the first value is greater or equal the second value
 *
 * @param <Type>
 */
public class TestGreaterEqual<Type extends Comparable<Type>> extends DualTestBase<Type> {

	@Override
	public EOperatorName getOperatorName() {
		return EOperatorName.GREATER_EQUAL;
	}
	
	public TestGreaterEqual() {
		// nothing to do 
	}
	public TestGreaterEqual(IExpression<Type> _p1, IExpression<Type> _p2) {
		// The operands are set through the base class set, with p1 on the left.
		super.set(_p1, _p2);
	}

	/**
	 * boolean result
	 */
	public Boolean eval() {
		// Both operands are evaluated on each call. A null left result fails in compareTo.
		Type l= this.param1.eval();
		Type r= this.param2.eval();
		// True when the left value is equal to or greater than the right, for example 3 >= 3.
		return l.compareTo(r)>=0;
	}
	
	
}

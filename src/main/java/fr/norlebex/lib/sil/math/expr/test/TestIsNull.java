/*
 * Unary test that evaluates its single operand and yields true exactly when the result is null;
 * its text form is "isNull(...)".
 */
package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

/**
 * True when the operand evaluates to null
 *
 * @param <Type>
 */
public class TestIsNull<Type> extends MonoTestBase<Type> {

	@Override
	public EOperatorName getOperatorName() {
		return EOperatorName.IS_NULL;
	}

	public TestIsNull(IExpression<Type> _value) {
		super();
		setP1(_value);
	}

	/**
	 * boolean result
	 */
	@Override
	public Boolean eval() {
		// The operand expression itself must be set; only its result may be null.
		DebugBox.predicateNotNull(this.param1);
		return this.param1.eval() == null;
	}
}

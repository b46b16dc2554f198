package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

/**
 * This class is representing the negation of a boolean expression
 */
public class NotOperator extends MonoTestBase<Boolean>  {
	

	@Override
	public EOperatorName getOperatorName() {
		return EOperatorName.NOT;
	}

	

	/**
	 * Not operator without operand
	 */
	public NotOperator() {
		// The operand stays null until setP1 is called, and eval fails until then.
		this(null);
	}
	/**
	 * Create Not operator
	 * @param _value
	 */
	public NotOperator(IExpression<Boolean> _value) {
		super();
		setP1(_value);
	}
	/**
	 * boolean result
	 */
	@Override
	public Boolean eval() {
		DebugBox.predicateNotNull(this.param1);
		// Unboxing fails if the operand evaluates to null.
		return !this.param1.eval();
	}
	
	@Override
	public String createRepresentation() {
		// Unlike eval, there is no null check here, so a missing operand fails when the text is
		// built.
		return "!" + this.param1.createRepresentation();
	}


}

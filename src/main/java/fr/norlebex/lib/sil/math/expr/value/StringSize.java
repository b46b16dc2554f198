/*
 * Gives the length of the string that its parameter expression evaluates to, and counts a missing
 * parameter or a null result as zero.
 */
package fr.norlebex.lib.sil.math.expr.value;

import fr.norlebex.lib.sil.math.expr.crt.EExpressionType;
import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;
import fr.norlebex.lib.sil.math.expr.crt.MonoFunctionBase;

public class StringSize extends MonoFunctionBase<Integer, IExpression<String>> {


	/**
	 * Size return the value 
	 */
	@Override
	public EExpressionType getExpressionType() {
		return EExpressionType.VALUE;
	}
	
	
	public StringSize() {
		this(null);
	}

	public StringSize(IExpression<String> _p1) {
		super();
		setP1(_p1);
	}


	@Override
	public Integer eval() {
		String value = getStringValue();
		// The length is counted in UTF-16 chars, and null gives 0 instead of failing.
		return value == null ? 0:value.length();
	}

	@Override
	public String createRepresentation() {
		String size = getStringValue();
		// The text shows the evaluated length, not the inner expression: a parameter evaluating to
		// "abc" puts 3 inside the size operator's format, and null puts the quoted null text
		// there.
		size = size == null ? IExpression.NULL_VALUE_REPRESENTATION:Integer.toString(size.length());
		String op = EOperatorName.SIZE.getRepresentation();
		return String.format(IExpression.MONO_FUNCTION_REPRESENTATION, op ,size);
	}

	protected String getStringValue() {
		return this.param1 == null ? null:this.param1.eval();
	}

}

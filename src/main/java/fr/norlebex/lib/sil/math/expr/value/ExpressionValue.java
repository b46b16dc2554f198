package fr.norlebex.lib.sil.math.expr.value;

import fr.norlebex.lib.sil.math.expr.crt.EExpressionType;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

/**
 * This class is the basic implementation of a value
 * In the current implementation, it retains the reference of the value
 *
 */
public class ExpressionValue<Result> implements IExpression<Result> {
	
	/**
	 * Holds the reference it was given; eval returns that same object.
	 */
	Result value;
	
	public void set(Result _value) {
		this.value = _value;
	}
	
	@Override
	public EExpressionType getExpressionType() {
		return EExpressionType.VALUE;
	}

	
	public ExpressionValue() {
		this(null);
	}
	
	
	public ExpressionValue(Result _value) {
		super();
		this.set(_value);
	}


	@Override
	public Result eval() {
		return this.value;
	}
	
	@Override
	public String createRepresentation() {
		// Null prints as the null marker; any other value prints its toString.
		return this.value==null?IExpression.NULL_VALUE_REPRESENTATION:this.value.toString();
	}
}

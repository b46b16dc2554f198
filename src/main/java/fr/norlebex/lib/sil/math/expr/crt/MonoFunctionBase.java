/*
 * Holds the one parameter of a single-argument function and formats it as name(argument); toString
 * returns the createRepresentation() text that each subclass supplies.
 */
package fr.norlebex.lib.sil.math.expr.crt;

public abstract class MonoFunctionBase<TResult,TParam1> implements IMonoFunction<TResult, TParam1> {
	
	/**
	 * Param1 must always implement the good eval method
	 */
	protected TParam1 param1;


	@Override
	public TParam1 getP1() {
		return param1;
	}

	@Override
	public void setP1(final TParam1 p1) {
		this.param1 = p1;
	}
	
	protected String createRepresentation(String funcName) {
		// A null parameter prints as the quoted null text, so a function named f with no argument
		// gives f("null").
		String rp1 = this.param1==null?IExpression.NULL_VALUE_REPRESENTATION:this.param1.toString();
		return String.format(IExpression.MONO_FUNCTION_REPRESENTATION, funcName, rp1);
	}

	public String toString() {
		return createRepresentation();
	}
	
}

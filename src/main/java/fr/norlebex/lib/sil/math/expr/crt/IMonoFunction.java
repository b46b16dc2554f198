package fr.norlebex.lib.sil.math.expr.crt;

/**
 * Interface that must be implemented to create a function with one param
 * The reference implementation IExpression<TResult> eval() {}
 * Caution : It is not managed the reference
 * @param <TResult> Result of the function
 * @param <TParam1 > Type of the parameter1
 */
public interface IMonoFunction<TResult,TParam1> extends IExpression<TResult> {

	/**
	 * Get the parameter 1
	 * @return 
	 */
	TParam1 getP1();
	/**
	 * Set the value of the parameter 1
	 * @param value
	 */
	void setP1(final TParam1 value);
	
}

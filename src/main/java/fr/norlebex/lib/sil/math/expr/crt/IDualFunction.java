package fr.norlebex.lib.sil.math.expr.crt;

/**
 * Interface that must be implemented to create a function with two params
 * The reference implementation IExpression<TResult>  eval() {}
 * Caution : It is not managed the reference
 * @param <TResult>
 * @param <TParam1>
 * @param <TParam2>
 */
public interface IDualFunction<TResult, TParam1, TParam2> extends IMonoFunction<TResult, TParam1>{
	/**
	 * Get the param2
	 * @return 
	 */
	TParam2 getP2();
	/**
	 * Set param2
	 * @param p2
	 */
	void setP2(final TParam2 p2);
}

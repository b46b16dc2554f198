package fr.norlebex.lib.sil.math.expr.crt;

/**
 *  This interface is an interface to manage expression where :
 *  - if there is a null value. It is printed as "null"
 * @param <Result> type of the element as result
 */
public interface IExpression<Result> {
	/**
	 * Null is printed as the quoted word, so it cannot be mixed up with a value whose text is
	 * null.
	 */
	public final static String NULL_VALUE_REPRESENTATION = "\"null\"";
	public final static String UNDEFINED_VALUE_REPRESENTATION="\"undef\"";
	
	/**
	 * Format patterns: the function name with one argument, the function name with two arguments,
	 * and an infix test in parentheses such as "(a >= b)".
	 */
	public final static String MONO_FUNCTION_REPRESENTATION = "%s(%s)";
	public final static String DUAL_FUNCTION_REPRESENTATION = "%s(%s, %s)";
	public final static String DUAL_TEST_REPRESENTATION     = "(%s %s %s)";
	
	/**
	 * Return the type of the expression
	 * This function should be static
	 * @return
	 */
	EExpressionType getExpressionType();
	/**
	 * return the result of an expression
	 * @return
	 */
	Result eval();
	/**
	 * Create a Human representation
	 * It could be used to print the expression
	 * It is recommanded not to print directly value but an intermediate representation xxxVR
	 * It could be used in the IMonoFunction and IDualFunction to inject an implementation of the representation of a value 
	 * @return
	 */
	public abstract String createRepresentation();
}

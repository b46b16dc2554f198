package fr.norlebex.lib.sil.math.expr.crt;

/**
 * Tells a plain value apart from one-operand and two-operand tests.
 */
public enum EExpressionType {
	/**
	 * The expression is a value
	 */
	VALUE,
	/**
	 * The expression apply an operator to only one operand
	 */
	TEST_UNARY,
	/**
	 * The expression applies an operator to two operands
	 */
	TEST_BINARY
}

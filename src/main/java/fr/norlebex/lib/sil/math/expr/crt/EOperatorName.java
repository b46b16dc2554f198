package fr.norlebex.lib.sil.math.expr.crt;

/**
 * Operators of the expressions, each with the text that represents it.
 */
public enum EOperatorName {
	NOT("!"),
	IS_NULL("isNull"),
	EQUAL("=="),
	LESS_EQUAL("<="),
	GREATER_EQUAL(">="),
	AND("&&"),
	OR("||"),
	SIZE("size");

	/**
	 * The text shown in an expression's representation, infix for tests such as ">=", a function
	 * name for "isNull" and "size".
	 */
	private final String representation;

	EOperatorName(String representation) {
		this.representation = representation;
	}

	public String getRepresentation() {
		return representation;
	}
}

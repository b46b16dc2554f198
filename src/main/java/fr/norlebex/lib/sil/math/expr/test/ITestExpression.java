/*
 * A boolean-valued expression that also reports which operator it applies.
 */
package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.EOperatorName;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

public interface ITestExpression  extends IExpression<Boolean> {
	public EOperatorName getOperatorName();
}

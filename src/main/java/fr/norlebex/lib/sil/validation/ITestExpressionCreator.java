/*
 * Builds a test expression bound to the value expression that a constraint fills before each
 * evaluation.
 */
package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.math.expr.crt.IExpression;
import fr.norlebex.lib.sil.math.expr.test.ITestExpression;

public interface ITestExpressionCreator<Type> {

  ITestExpression createTestExpression(IExpression<Type> value);
}

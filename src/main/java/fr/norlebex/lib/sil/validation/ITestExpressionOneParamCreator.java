/*
 * Builds a test expression from a value expression plus one extra parameter, such as a maximum
 * string size.
 */
package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.math.expr.crt.IExpression;
import fr.norlebex.lib.sil.math.expr.test.ITestExpression;

public interface ITestExpressionOneParamCreator<Type, TParam> {

  ITestExpression createTestExpression(IExpression<Type> value, TParam m);
}

/*
 * Builds the test expressions behind the null and string constraints by composing size, equality,
 * comparison, null and negation nodes around a supplied value expression.
 */
package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.math.expr.crt.IExpression;
import fr.norlebex.lib.sil.math.expr.test.ITestExpression;
import fr.norlebex.lib.sil.math.expr.test.NotOperator;
import fr.norlebex.lib.sil.math.expr.test.TestEqual;
import fr.norlebex.lib.sil.math.expr.test.TestIsNull;
import fr.norlebex.lib.sil.math.expr.test.TestLessEqual;
import fr.norlebex.lib.sil.math.expr.value.ExpressionValue;
import fr.norlebex.lib.sil.math.expr.value.StringSize;

public class ConstraintExpressionFactory {

  public static <Type> ITestExpression createNotNull(IExpression<Type> value) {
    return new NotOperator(new TestIsNull(value));
  }

  public static ITestExpression createStringIsEmpty(IExpression<String> value) {
    // Empty means a string size equal to the constant 0, so "" passes while "a" has size 1 and
    // fails.
    return new TestEqual<Integer>(new StringSize(value), new ExpressionValue<Integer>(0));
  }

  public static ITestExpression createStringNotEmpty(IExpression<String> value) {
    return new NotOperator(createStringIsEmpty(value));
  }

  public static ITestExpression createStringMaxSize(IExpression<String> value, int max) {
    // The bound is inclusive: with max 5, a five-character string passes and a six-character one
    // fails.
    return new TestLessEqual<Integer>(new StringSize(value), new ExpressionValue<Integer>(max));
  }
}

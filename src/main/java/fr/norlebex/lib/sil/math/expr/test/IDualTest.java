/*
 * A boolean test that takes two expressions of the same type and names its operator.
 */
package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.IDualFunction;
import fr.norlebex.lib.sil.math.expr.crt.IExpression;

public interface IDualTest<Type> extends IDualFunction<Boolean,IExpression<Type>, IExpression<Type>>, ITestExpression {

}

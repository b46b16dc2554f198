package fr.norlebex.lib.sil.math.expr.test;

import fr.norlebex.lib.sil.math.expr.crt.IExpression;
import fr.norlebex.lib.sil.math.expr.crt.IMonoFunction;

/**
 * Interface who sign monofunction test
 */
public interface IMonoTest<Type> extends IMonoFunction<Boolean, IExpression<Type>>, ITestExpression {

}

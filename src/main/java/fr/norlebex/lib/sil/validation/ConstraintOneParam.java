package fr.norlebex.lib.sil.validation;

import fr.norlebex.lib.sil.DebugBox;

/**
 * Single constraint with one parameter, such as a maximum, given to its test and to its rule text.
 */
public class ConstraintOneParam<Type, Param> extends Constraint<Type> implements IConstraintOneParam<Type, Param> {

  protected final Param p1;

  @Override
  public Param getP1() { return this.p1; }

  public ConstraintOneParam(EConstraintType type, ITestExpressionOneParamCreator<Type, Param> creator, Param p1) {
    super(type);

    DebugBox.predicateNotNull(creator);
    this.p1 = p1;
    // The test is built once, here, with the parameter; p1 may be null, since only the creator is
    // checked.
    this.test = creator.createTestExpression(this.value, p1);
  }
}

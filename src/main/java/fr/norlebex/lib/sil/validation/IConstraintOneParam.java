/*
 * Constraint carrying one parameter, which rule text inserts into its format.
 */
package fr.norlebex.lib.sil.validation;

public interface IConstraintOneParam<Type, Param> extends IConstraint<Type> {

  Param getP1();
}

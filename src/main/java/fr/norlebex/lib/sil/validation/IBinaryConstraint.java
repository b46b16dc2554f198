/*
 * Constraint built from two sub-constraints, exposed so rule text can recurse into both.
 */
package fr.norlebex.lib.sil.validation;

public interface IBinaryConstraint<Type> extends IConstraint<Type> {

  IConstraint<Type> getLeft();
  IConstraint<Type> getRight();
}

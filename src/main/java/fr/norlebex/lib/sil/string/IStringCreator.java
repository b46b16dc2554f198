/*
 * Functional interface that produces a string on demand through one no-argument call.
 */
package fr.norlebex.lib.sil.string;

@FunctionalInterface
public interface IStringCreator {
  String createString();
}

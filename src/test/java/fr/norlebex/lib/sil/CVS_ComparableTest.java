/*
 * Checks that lexicographicalCompare ranks a list before any longer list that it begins, after a
 * shorter one, and equal to an identical list.
 */
package fr.norlebex.lib.sil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CVS_ComparableTest {

  @Test
  void prefixSortsFirst() {
    assertTrue(CVS_Comparable.lexicographicalCompare(List.of(1), List.of(1, 2)) < 0);
    assertTrue(CVS_Comparable.lexicographicalCompare(List.of(1, 2), List.of(1)) > 0);
    assertEquals(0, CVS_Comparable.lexicographicalCompare(List.of(1, 2), List.of(1, 2)));
  }
}

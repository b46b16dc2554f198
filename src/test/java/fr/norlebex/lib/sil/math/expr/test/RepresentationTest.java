/*
 * Tests expression operators. TestGreaterEqual is true when the first value is greater or equal.
 * Each operator builds a text form: binary tests in parentheses, a leading ! for negation, and
 * call syntax for size and isNull.
 */
package fr.norlebex.lib.sil.math.expr.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import fr.norlebex.lib.sil.math.expr.value.ExpressionValue;
import fr.norlebex.lib.sil.math.expr.value.StringSize;

class RepresentationTest {

  @Test
  void greaterEqual() {
    TestGreaterEqual<Integer> ge = new TestGreaterEqual<>(new ExpressionValue<>(3), new ExpressionValue<>(2));
    assertTrue(ge.eval());
    assertEquals("(3 >= 2)", ge.createRepresentation());
    assertFalse(new TestGreaterEqual<>(new ExpressionValue<>(2), new ExpressionValue<>(3)).eval());
    assertTrue(new TestGreaterEqual<>(new ExpressionValue<>(3), new ExpressionValue<>(3)).eval());
  }

  @Test
  void representations() {
    ExpressionValue<Integer> three = new ExpressionValue<>(3);
    ExpressionValue<Integer> none = new ExpressionValue<>();
    // The size of the string value abc is 3, and it is shown as size(3).
    StringSize size = new StringSize(new ExpressionValue<>("abc"));
    assertEquals("!(3 >= 2)", new NotOperator(new TestGreaterEqual<>(three, new ExpressionValue<>(2))).createRepresentation());
    assertEquals("(size(3) == 3)", new TestEqual<>(size, three).createRepresentation());
    // An ExpressionValue with no value is shown as the quoted text null.
    assertEquals("(size(3) <= \"null\")", new TestLessEqual<>(size, none).createRepresentation());
    assertEquals("isNull(\"null\")", new TestIsNull<>(none).createRepresentation());
    TestBooleanAnd and = new TestBooleanAnd(new ExpressionValue<>(true), new ExpressionValue<>(false));
    assertEquals("(true && false)", and.createRepresentation());
    // getP1 and getP2 return the and test's two operands, so the or test reuses them.
    assertEquals("(true || false)", new TestBooleanOr(and.getP1(), and.getP2()).createRepresentation());
  }
}

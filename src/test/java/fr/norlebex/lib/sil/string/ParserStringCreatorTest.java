/*
 * Tests keyword expansion with % as both delimiters. A doubled % gives one %, and a known keyword
 * gives its value. A lone % is left as written, and so is a keyword that is unknown or whose value
 * is null.
 */
package fr.norlebex.lib.sil.string;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ParserStringCreatorTest {

  @Test
  void expandsKeywordsEscapesAndKeepsUnknownOnes() {
    ParserStringCreator parser = new ParserStringCreator('%', '%', "%");
    parser.setKeyword("k", () -> "K");
    parser.setKeyword("none", () -> null);
    assertEquals("a%b K 50% of K%none", StringCreator.createWith(parser.parse("a%%b %k% 50% of %k%%none%%none")));
    assertEquals("%x% %", StringCreator.createWith(parser.parse("%x% %")));
  }
}

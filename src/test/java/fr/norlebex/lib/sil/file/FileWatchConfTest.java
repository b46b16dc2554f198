/*
 * Checks that a watched folder whose path holds regex characters, such as plus signs and a
 * parenthesis, still matches a glob for a file inside it.
 */
package fr.norlebex.lib.sil.file;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class FileWatchConfTest {

  @Test
  void folderWithRegexCharactersMatches() {
    Path dir = Path.of("/tmp", "c++(1");
    assertTrue(new FileWatchConf(dir, false, List.of("*.txt")).accept(dir.resolve("a.txt")));
  }
}

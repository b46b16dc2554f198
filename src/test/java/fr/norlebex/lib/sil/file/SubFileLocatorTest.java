/*
 * Checks that a locator with a null root resolves a relative path against the current directory,
 * once both paths are made absolute.
 */
package fr.norlebex.lib.sil.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SubFileLocatorTest {

  @Test
  void noRootLocatesInTheCurrentDirectory() {
    Path expected = Path.of("a", "b").toAbsolutePath();
    assertEquals(expected, new SubFileLocator((File) null).cptFileLocation("a/b").toPath().toAbsolutePath().normalize());
  }
}

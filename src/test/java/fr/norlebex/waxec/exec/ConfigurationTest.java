/*
 * Tests that Configuration reports bad YAML input and an unwritable target as
 * IllegalArgumentException.
 */
package fr.norlebex.waxec.exec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationTest {

  @Test
  void notAYamlMapFails(@TempDir Path dir) throws Exception {
    File broken = Files.writeString(dir.resolve("broken.wxc"), "exec: [ls\n").toFile();
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> Configuration.loadYAML(broken));
    // The exception repeats the parser error's message as its own and keeps that error as its
    // cause.
    assertEquals(e.getCause().getMessage(), e.getMessage());

    // Valid YAML whose top level is a list rather than a map is refused too.
    File list = Files.writeString(dir.resolve("list.wxc"), "- ls\n- -l\n").toFile();
    assertThrows(IllegalArgumentException.class, () -> Configuration.loadYAML(list));

    // Saving into a folder that does not exist fails in the same way.
    assertThrows(IllegalArgumentException.class,
        () -> Configuration.saveYAML(new Configuration(), dir.resolve("no/such.wxc").toFile()));
  }
}

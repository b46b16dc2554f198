/*
 * Tests a file cache built on CacheFileBase with access-frequency states. A file swept for too few
 * hits is gone from disk and can no longer be read. Clearing a cache root that holds a symbolic
 * link removes the root but not the files the link points to.
 */
package fr.norlebex.lib.sil.cache.file;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.norlebex.lib.sil.cache.state.AccessFrequencyState;

class CacheFileBaseTest {

  /** A cache that sweeps the files hit less than twice. */
  static class HitCache extends CacheFileBase<AccessFrequencyState> {
    HitCache(File root) { super(root); }
    @Override protected AccessFrequencyState createDefaultState() { return new AccessFrequencyState(); }
    /**
     * Regular files get a fresh state; any other entry gets null.
     */
    @Override protected AccessFrequencyState createState(File file) { return file.isFile() ? createDefaultState() : null; }
    @Override public void sweep() {
      // The limit is a state with two write hits, and sweepByLimit measures each file against it.
      AccessFrequencyState limit = createDefaultState();
      limit.writeHit();
      limit.writeHit();
      sweepByLimit(limit);
    }
  }

  @Test
  void sweptFileIsACacheMiss(@TempDir Path root) throws Exception {
    HitCache cache = new HitCache(root.toFile());
    // The entry is written once, which leaves it below the two-hit limit, so the sweep below
    // removes it.
    try (FileOutputStream os = cache.getOutputStream("entry")) {
      os.write(1);
    }
    cache.sweep();
    assertFalse(root.resolve("entry").toFile().exists());
    assertNull(cache.getInputStream("entry"));
  }

  @Test
  void clearLeavesTheTargetOfALinkAlone(@TempDir Path tmp) throws Exception {
    Path outside = Files.createDirectories(tmp.resolve("outside"));
    Files.writeString(outside.resolve("kept"), "x");
    Path root = Files.createDirectories(tmp.resolve("cache"));
    // The link inside the cache root points at a folder outside the cache.
    Files.createSymbolicLink(root.resolve("link"), outside);
    new HitCache(root.toFile()).clear();
    assertFalse(Files.exists(root, LinkOption.NOFOLLOW_LINKS));
    assertTrue(Files.exists(outside.resolve("kept")));
  }
}

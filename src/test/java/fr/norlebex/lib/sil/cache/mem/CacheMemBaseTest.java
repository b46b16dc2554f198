package fr.norlebex.lib.sil.cache.mem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import org.junit.jupiter.api.Test;

import fr.norlebex.lib.sil.cache.state.AccessFrequencyState;

class CacheMemBaseTest {

  @Test
  void sweepBySizeRemovesEntriesWithEqualStates() {
    // Only the state and the sweep are defined, so the base class's storage is what gets tested.
    CacheMemBase<String, Integer, AccessFrequencyState> cache = new CacheMemBase<>() {
      @Override protected AccessFrequencyState createDefaultState() { return new AccessFrequencyState(); }
      @Override public void sweep() { sweepBySize(2); }
    };
    for (String key : new String[] {"a", "b", "c", "d", "e"}) {
      cache.set(key, 1);
    }
    // Reading b and d once more puts them above the other three entries.
    cache.get("b");
    cache.get("d");
    cache.sweep();
    // a, c and e were hit once each: all three go, the two most hit stay.
    assertEquals(Set.of("b", "d"), cache.entries.keySet());
  }
}

/*
 * Tests that copying another list into a GListModel is told to observers on the next fire,
 * including the copy of an empty list, which clears it.
 */
package fr.norlebex.lib.sil.gui.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;

class GListModelTest {

  @Test
  void setAndClearAreToldToObservers() {
    GListModel<String> list = new GListModel<>();
    ArrayList<GModelChangedEvent> events = new ArrayList<>();
    list.addObserver((event, source) -> events.add(event));
    GListModel<String> other = new GListModel<>();
    other.addElement("a");
    other.addElement("b");

    list.set(other);
    // The copy and this fire together give one event.
    list.fireModelChanged(null);
    assertEquals(1, events.size());
    assertEquals(List.of("a", "b"), List.of(list.toArray()));

    // Copying an empty list clears it, which is a change too.
    list.set(new GListModel<>());
    list.fireModelChanged(null);
    // The second fire adds nothing, so the clear counts as exactly one more event.
    list.fireModelChanged(null);
    assertEquals(2, events.size());
  }
}

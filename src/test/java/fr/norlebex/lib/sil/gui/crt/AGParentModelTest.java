/*
 * Tests event forwarding through nested parent models. A change in a child reaches an observer of
 * the grandparent once, marked as forwarded by both parents. An observer passed as the source to
 * fireModelChanged is not told.
 */
package fr.norlebex.lib.sil.gui.crt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.norlebex.lib.sil.gui.model.GTextModel;
import fr.norlebex.lib.sil.patterns.IObserver;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class AGParentModelTest {

	@Test
	void childChangeReachesGrandParentOnce() {
		GTextModel child = new GTextModel();
		AGParentModel parent = new AGParentModel() {};
		AGParentModel top = new AGParentModel() {};
		parent.addChilds(child);
		top.addChilds(parent);
		ArrayList<GModelChangedEvent> events = new ArrayList<>();
		IObserver<GModelChangedEvent> observer = (event, source) -> events.add(event);
		top.addObserver(observer);

		child.setText("x");
		top.fireChildrenChanged(null);
		// The second fire finds nothing pending, so the count stays at one.
		top.fireChildrenChanged(null);

		assertEquals(1, events.size());
		assertSame(child, events.get(0).getModel());
		assertTrue(events.get(0).isForwarder(parent) && events.get(0).isForwarder(top));

		// The source of a change is not told about it.
		child.setText("y");
		// The observer is the source here, so it gets no event and the count stays at one.
		child.fireModelChanged(observer);
		assertEquals(1, events.size());
	}
}

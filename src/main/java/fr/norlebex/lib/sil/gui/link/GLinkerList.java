/*
 * Owns a group of linkers so they can be released together: remove and clear detach each linker
 * from its model before dropping it.
 */
package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.crt.IGLinker;

import java.util.ArrayList;
import java.util.Iterator;

public class GLinkerList {
	protected ArrayList<IGLinker<?>> linkers = new ArrayList<>();

	public GLinkerList() {
	}
	@Override
	protected void finalize() throws Throwable {
		clear();
		super.finalize();
	}
	
	public void add(IGLinker<?> linker) {
		// The duplicate check uses contains, which compares with equals, while remove matches by
		// identity.
		DebugBox.predicate(!linkers.contains(linker));
		linkers.add(linker);
	}
	
	public boolean remove(IGLinker<?> linker) {
		Iterator<IGLinker<?>> iter = linkers.iterator();
		while(iter.hasNext()) {
			IGLinker<?> test = iter.next();
			if(test == linker) {
				test.detachModel();
				iter.remove();
				return true;
			}
		}
		// Not found: nothing is detached.
		return false;
	}
	
	public void clear() {
		for(IGLinker<?> linker : linkers)
			linker.detachModel();
		linkers.clear();
	}

}

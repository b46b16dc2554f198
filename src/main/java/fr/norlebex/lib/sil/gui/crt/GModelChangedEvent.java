/*
 * Event naming the IGModel that changed, with an optional set of models that passed it on. Copies
 * never share the forwarders set. getCopy duplicates the set, and getCopy(parent) duplicates it
 * and adds the parent, so each copy records its own chain. A null set means no forwarders.
 */
package fr.norlebex.lib.sil.gui.crt;

import fr.norlebex.lib.sil.CVS_Collection;
import fr.norlebex.lib.sil.patterns.IEvent;

import java.util.HashSet;

public class GModelChangedEvent implements IEvent {
	// ===========================  
	/// Will be const. can be copied. 
	protected final IGModel model;
	/**
	 * Null for an event built from a model alone. It is always created when a forwarding copy is
	 * made.
	 */
	protected final HashSet<IGModel> forwarders;
	

	
	public final IGModel getModel() {return model;}
	public boolean hasForwarders() {return !CVS_Collection.isNullOrEmpty(forwarders);}
	public boolean isForwarder(IGModel model) {return forwarders!=null?forwarders.contains(model):false;}

	// construction on creation of event 
	public GModelChangedEvent(IGModel model) { 
		this.model = model; 
		this.forwarders = null; 
	} 
	// construction on copy ==> copy
	public GModelChangedEvent(GModelChangedEvent toCopy) { 
		this.model = toCopy.model; 
		// The set is duplicated rather than shared, so adding a forwarder to one copy leaves the
		// other unchanged.
		if (toCopy.forwarders!=null) {
			forwarders = new HashSet<IGModel>();
			forwarders.addAll(toCopy.forwarders);
		}
		else {
			forwarders = null;
		}
	}
	// construction on copy, with one model that has been forward. ==> new forwarders. 
	public GModelChangedEvent(IGModel parent, GModelChangedEvent toCopy) { 
		this.model = toCopy.model;
		forwarders = new HashSet<IGModel>(); 
		if (toCopy.forwarders!=null) {
			forwarders.addAll(toCopy.forwarders);
		}
		// For example, copying an event with forwarders {A} through parent B gives {A, B}, while
		// the original keeps {A}.
		forwarders.add(parent);
	}

	public GModelChangedEvent getCopy() {return new GModelChangedEvent(this);}
	public GModelChangedEvent getCopy(IGModel parent) {
		return new GModelChangedEvent(parent, this);
	}
}

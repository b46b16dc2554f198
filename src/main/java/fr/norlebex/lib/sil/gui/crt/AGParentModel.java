package fr.norlebex.lib.sil.gui.crt;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.patterns.IObserver;

import java.util.ArrayList;

/**
 * Model made of child models: a change of a child reaches the observers of the parent, with the
 * parent among the event's forwarders.
 */
public abstract class AGParentModel extends AGModel {

	protected ArrayList<IGModel> childs = new ArrayList<>();
	/**
	 * A single observer shared by every child; each event it gets is passed on with its source.
	 */
	protected IObserver<GModelChangedEvent> childObserver = new IObserver<GModelChangedEvent>() {
		@Override
		public void observed(GModelChangedEvent event, Object source) {
			forwardChildEvent(event, source);
		}
	};

	public void addChilds(IGModel... models) {
		for (IGModel model : models) {
			// Checked model by model, so a null leaves the models before it added and observed.
			DebugBox.predicateNotNull(model);
			childs.add(model);
			model.addObserver(childObserver);
		}
	}

	/**
	 * Sends the child's event, forwarded by this parent, to the observers but the source.
	 */
	protected void forwardChildEvent(GModelChangedEvent event, Object source) {
		// The copy gets this parent as forwarder; the child's event is left as it is.
		final GModelChangedEvent forwarded = event.getCopy(this);
		observers.fireEvent(GModelChangedEvent.class, (IObserver<GModelChangedEvent> observer) -> {
			if (observer != source) {
				// Each observer gets its own copy of the forwarded event.
				observer.observed(forwarded.getCopy(), source);
			}
		});
	}

	/**
	 * Every child, nested parents included, fires its pending change.
	 */
	public void fireChildrenChanged(Object source) {
		for (IGModel child : childs) {
			// Nested parents fire their children first, so a parent's change comes after theirs.
			if (child instanceof AGParentModel) {
				((AGParentModel) child).fireChildrenChanged(source);
			}
			child.fireModelChanged(source);
		}
	}
}

/*
 * Marker interface: an IViewForModel with no members of its own.
 */
package fr.norlebex.lib.sil.gui.crt;

public interface IGLinker<Model extends IGModel> extends IViewForModel<Model> {
	
}

/*
 * View contract: attach one model of the given type, or detach it.
 */
package fr.norlebex.lib.sil.gui.crt;

public interface IViewForModel<Model extends IGModel> {
	
	void attachModel(Model model);
	void detachModel();

}

/*
 * Model that is both an observable IGModel and a Swing ListModel.
 */
package fr.norlebex.lib.sil.gui.crt;

import javax.swing.ListModel;

public interface IGListModel<Item> extends IGModel, ListModel<Item> {

}

/*
 * Tests the linkers that bind Swing components to models. A valid-state field linked to no model
 * shows UNKNOWN. A text field linked to a text model shows the model's text at once, and text
 * typed into the field is written back to the model.
 */
package fr.norlebex.lib.sil.gui.link;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import fr.norlebex.lib.sil.gui.EValidState;
import fr.norlebex.lib.sil.gui.cpt.ValidTextField;
import fr.norlebex.lib.sil.gui.model.GTextModel;

class GLinkerTest {

  @Test
  void validComponentWithNoModelShowsUnknown() {
    ValidTextField field = new ValidTextField();
    CVS_GLinker.checkLinker(field, null);
    assertEquals(EValidState.UNKNOWN, field.getValidState());
  }

  @Test
  void textComponentShowsTheModelTextAtOnce() {
    JTextField field = new JTextField();
    GTextModel model = new GTextModel("hello");
    CVS_GLinker.textLinker(field, model);
    assertEquals("hello", field.getText());
    field.setText("typed");
    assertEquals("typed", model.getText());
  }
}

package fr.norlebex.waxec;

import fr.norlebex.waxec.gui.MainFrame;

import javax.swing.SwingUtilities;

/**
 * Main class: opens the main window on the Swing thread.
 */
public class WaXeC {
  public static void main(String[] args) {
    // Swing components must be built and shown on the event dispatch thread.
    SwingUtilities.invokeLater(() -> new MainFrame().setVisible(true));
  }
}

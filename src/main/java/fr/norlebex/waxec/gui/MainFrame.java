/*
 * Builds the main window: a first tab with the configuration panel, whose run requests come back
 * to execute, which opens one closable tab per run. Each run tab's model is kept in execModels
 * under its panel, and the container listener stops that model when its panel leaves the tabs. The
 * flag button cycles the language, and About shows the program details.
 */
package fr.norlebex.waxec.gui;

import fr.norlebex.lib.sil.gui.cpt.TabCloseComponent;
import fr.norlebex.lib.sil.log.Log;
import fr.norlebex.waxec.Defines;
import fr.norlebex.waxec.exec.Configuration;
import fr.norlebex.waxec.gui.common.GuiLinkers;
import fr.norlebex.waxec.gui.conf.ManageConfPanel;
import fr.norlebex.waxec.gui.exec.ExecPanel;
import fr.norlebex.waxec.gui.exec.ExecPanelModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.io.File;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

/**
 * Main window: the configuration tab, one closable tab per execution, the language flag and About.
 */
public class MainFrame extends JFrame implements ExecuteListener {
  private static final long serialVersionUID = -6018032557914304117L;

  protected JTabbedPane tabs = new JTabbedPane();
  protected JButton flag = new JButton();
  protected JButton about = new JButton("MainFrame.about");
  protected GuiLinkers guiLinkers = new GuiLinkers();
  /**
   * The model run in each execution tab, stopped when its tab is removed.
   */
  protected HashMap<Component, ExecPanelModel> execModels = new HashMap<>();

  public MainFrame() {
    super(Defines.APP_TITLE);
    setDefaultCloseOperation(EXIT_ON_CLOSE);

    ManageConfPanel confPanel = new ManageConfPanel();
    confPanel.addExecuteListener(this);
    JLabel confTitle = new JLabel("MainFrame.configurations");
    // The tab gets no text; its header is the label set at index 0, translated through the linking
    // below.
    tabs.addTab(null, confPanel);
    tabs.setTabComponentAt(0, confTitle);
    tabs.addContainerListener(new ContainerAdapter() {
      @Override
      public void componentRemoved(ContainerEvent e) {
        // Only run panels are keys, so removing the configuration panel finds null and stops
        // nothing.
        ExecPanelModel model = execModels.remove(e.getChild());
        if (model != null) {
          model.stop();
        }
      }
    });

    flag.setIcon(Defines.getFlagIcon(GuiLinkers.getLanguage()));
    flag.addActionListener(e -> switchLanguage());
    about.addActionListener(e -> showAbout());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(flag);
    buttons.add(about);

    // Both were built with a translation key as their text; linking swaps in that key's text for
    // the current language.
    guiLinkers.linkTitle(confTitle);
    guiLinkers.linkTitle(about);

    add(buttons, BorderLayout.NORTH);
    add(tabs, BorderLayout.CENTER);
    setPreferredSize(new Dimension(900, 650));
    pack();
    setLocationRelativeTo(null);
  }

  /**
   * Opens a tab running the configuration, titled with the file's name or else the description.
   */
  @Override
  public void execute(Configuration conf, File file) {
    ExecPanelModel model = new ExecPanelModel(conf);
    ExecPanel panel = new ExecPanel();
    panel.attachModel(model);
    TabCloseComponent header = new TabCloseComponent(tabs);
    header.setTitle((file != null) ? file.getName() : conf.getDescription());
    // Registered before the tab is added, so the removal listener finds the model whenever the tab
    // goes.
    execModels.put(panel, model);
    tabs.addTab(null, panel);
    // The new tab is last, so its index is looked up.
    tabs.setTabComponentAt(tabs.indexOfComponent(panel), header);
    tabs.setSelectedComponent(panel);
    // A start failure is only logged; the tab stays open.
    try {
      model.start();
    }
    catch (Exception e) {
      Log.warn(MainFrame.class, "Cannot start " + conf.getExec(), e);
    }
  }

  protected void switchLanguage() {
    GuiLinkers.setLanguage(GuiLinkers.getLanguage().getNext());
    // Only the icon is set here; setLanguage itself updates the linked titles.
    flag.setIcon(Defines.getFlagIcon(GuiLinkers.getLanguage()));
  }

  protected void showAbout() {
    // Texts are fetched at each call, so the dialog uses the current language.
    String text = String.format("%s\n%s: %s\n%s: %s\n%s: %s\n\n%s", Defines.TITLE,
        GuiLinkers.getText("MainFrame.version"), Defines.VERSION,
        GuiLinkers.getText("MainFrame.author"), Defines.AUTHOR,
        GuiLinkers.getText("MainFrame.license"), Defines.LICENSE_TYPE, Defines.getLicense());
    JTextArea area = new JTextArea(text, 20, 60);
    area.setEditable(false);
    JOptionPane.showMessageDialog(this, new JScrollPane(area), GuiLinkers.getText("MainFrame.about"),
        JOptionPane.INFORMATION_MESSAGE);
  }
}

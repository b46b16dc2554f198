/*
 * Tests the configuration management panel and its models. It covers listing the configuration
 * files found in a chosen folder, loading a selected file into the edit fields, tracking unsaved
 * edits, saving back to YAML and running a listed file on double-click. Text fields are driven
 * through setText, which stores the text and then fires a model change, as typing would. Each test
 * gets its own temporary folder from JUnit.
 */
package fr.norlebex.waxec.gui.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.norlebex.lib.sil.gui.EValidState;
import fr.norlebex.lib.sil.gui.model.GTextModel;
import fr.norlebex.waxec.exec.Configuration;
import fr.norlebex.waxec.gui.common.FileSelectPanelModel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ManageConfPanelTest {

  @TempDir
  Path dir;

  /** A panel showing the temp folder, with one valid configuration a.wxc that watches "my notes.txt". */
  private ManageConfPanel panelWithConf() throws Exception {
    // A parameter and a watched file name both contain spaces, so the save round trip in
    // loadEditSave checks that each comes back as a single list item. workDir and watchDir point
    // at the temp folder, an existing directory.
    Files.writeString(dir.resolve("a.wxc"), "description: build\nexec: ls\nparams:\n- -l\n- my dir\n"
        + "workDir: " + dir + "\nwatch: true\nwatchDir: " + dir + "\nwatchFiles:\n- my notes.txt\n");
    ManageConfPanel panel = new ManageConfPanel();
    // The fired change fills the file list from the folder, where a.wxc is then the only entry, at
    // index 0.
    setText(panel.model.getList().getConfDir(), dir.toString());
    return panel;
  }

  private static void setText(GTextModel model, String text) {
    // As the field's linker does on typing.
    model.setText(text);
    // Firing after setting the text lets dependent listeners, such as the folder list refresh and
    // the changed flag, react. checkModel below sets text without firing because it calls the
    // check directly.
    model.fireModelChanged(null);
  }

  @Test
  void loadEditSave() throws Exception {
    ManageConfPanel panel = panelWithConf();
    ManageConfPanelModel model = panel.model;
    // Selecting index 0 loads a.wxc into the edit model. Right after loading it counts as
    // unchanged, so save stays disabled while exec is enabled.
    panel.listPanel.list.setSelectedIndex(0);
    assertEquals("my notes.txt", model.getConf().getWatchList().getText());
    assertFalse(model.hasConfigurationChanged());
    assertTrue(panel.exec.isEnabled());
    assertFalse(panel.save.isEnabled());

    setText(model.getConf().getDescription(), "edited");
    assertTrue(model.hasConfigurationChanged());
    assertTrue(panel.save.isEnabled());

    // Saving writes the file and resets the changed state. Reloading it with loadYAML checks that
    // the edit and the untouched fields all survived.
    panel.actionSave();
    assertFalse(model.hasConfigurationChanged());
    assertFalse(panel.save.isEnabled());
    Configuration saved = Configuration.loadYAML(dir.resolve("a.wxc").toFile());
    assertEquals("edited", saved.getDescription());
    assertEquals(List.of("-l", "my dir"), saved.getParams());
    assertEquals(List.of("my notes.txt"), saved.getWatchFiles());
    assertTrue(saved.isWatch());
  }

  @Test
  void watchFieldsFollowTheSelectedConfiguration() {
    // Twenty fresh panels each see alternating watch values, so every switch between on and off is
    // checked in both directions.
    for (int i = 0; i < 20; i++) {
      ManageConfPanel panel = new ManageConfPanel();
      for (boolean watch : new boolean[] { true, false, true, false }) {
        Configuration conf = new Configuration();
        conf.setWatch(watch);
        // As selectConfiguration does.
        panel.model.setConf(conf, null);
        // This event pushes the new configuration to the watch checkbox and enables or disables
        // the directory and list fields with it.
        panel.model.fireChildrenChanged(null);
        assertEquals(watch, panel.confPanel.watchOn.isSelected());
        assertEquals(watch, panel.confPanel.watchDir.isEnabled());
        assertEquals(watch, panel.confPanel.watchList.isEnabled());
      }
    }
  }

  @Test
  void doubleClickRunsTheListedFile() throws Exception {
    ManageConfPanel panel = panelWithConf();
    List<File> run = new ArrayList<>();
    panel.addExecuteListener((conf, file) -> run.add(file));
    // Index 0 stands for a double-click on the first list entry. The listener receives the full
    // path of that file, not just its name.
    panel.actionItem(0);
    assertEquals(List.of(dir.resolve("a.wxc").toFile()), run);
  }

  @Test
  void checkModel() {
    ConfPanelModel conf = new ConfPanelModel();
    conf.getWorkDir().setText(dir.toString());
    conf.getExec().setText(dir.resolve("missing").toString());
    // An exec naming a nonexistent path is an error, while a bare command name such as ls is
    // accepted.
    assertEquals(EValidState.ERROR, conf.checkModel());
    conf.getExec().setText("ls");
    assertEquals(EValidState.VALID, conf.checkModel());

    conf.getWatchOn().setOn(true);
    conf.getWatchDir().setText(dir.toString());
    // With watching on and a directory set but an empty file list, the model is invalid. One
    // pattern in the list makes it valid again.
    assertEquals(EValidState.ERROR, conf.checkModel());
    conf.getWatchList().setText("x");
    assertEquals(EValidState.VALID, conf.checkModel());
  }

  @Test
  void folderListHoldsConfigurationFilesOnly() throws Exception {
    // Suffix matching ignores case, as b.WXC-YAML is listed, while notes.txt and the directory
    // d.wxc are left out. Entries come out sorted by name.
    for (String name : new String[] { "c.wxc", "a.wxc", "b.WXC-YAML", "notes.txt" }) {
      Files.createFile(dir.resolve(name));
    }
    Files.createDirectory(dir.resolve("d.wxc"));
    ListConfPanelModel list = new ListConfPanelModel();
    setText(list.getConfDir(), dir.toString());
    assertEquals(List.of("a.wxc", "b.WXC-YAML", "c.wxc"), Collections.list(list.getDirList().elements()));

    // A refresh drops the files gone and inserts the new ones in order.
    Files.delete(dir.resolve("a.wxc"));
    Files.createFile(dir.resolve("bb.wxc"));
    Files.createFile(dir.resolve("e.wxc-yaml"));
    // The same folder is rescanned without a new text event.
    list.updateFileList();
    assertEquals(List.of("b.WXC-YAML", "bb.wxc", "c.wxc", "e.wxc-yaml"),
        Collections.list(list.getDirList().elements()));

    FileSelectPanelModel confDir = list.getConfDir();
    // A file in place of a folder puts the field in error and empties the list.
    setText(confDir, dir.resolve("notes.txt").toString());
    assertSame(EValidState.ERROR, confDir.getValidState());
    assertEquals(0, list.getDirList().size());
  }
}

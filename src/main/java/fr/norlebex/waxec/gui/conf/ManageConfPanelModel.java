/*
 * Groups the file list model, the edited configuration, a snapshot of it taken at load or save
 * time, and a boolean flag for unsaved changes. Only the list, the edited configuration and the
 * flag are registered children. Whenever a child event is forwarded, the flag is first recomputed
 * by comparing the edited configuration with the snapshot, so observers always see an up-to-date
 * flag. setConf and setOriginalAsConf retake the snapshot and clear the flag.
 */
package fr.norlebex.waxec.gui.conf;

import fr.norlebex.lib.sil.gui.ESelectFileMode;
import fr.norlebex.lib.sil.gui.crt.AGParentModel;
import fr.norlebex.lib.sil.gui.crt.GModelChangedEvent;
import fr.norlebex.lib.sil.gui.model.GBooleanModel;
import fr.norlebex.waxec.exec.Configuration;
import fr.norlebex.waxec.gui.common.FileSelectPanelModel;

public class ManageConfPanelModel extends AGParentModel {

    protected ListConfPanelModel list;
    protected ConfPanelModel conf;
    protected FileSelectPanelModel selectedFile;
    protected ConfPanelModel originalConf;
    protected GBooleanModel configurationChanged;

    public ListConfPanelModel getList() {
	return list;
    }

    public ConfPanelModel getConf() {
	return conf;
    }

    public FileSelectPanelModel getSelectedFile() {
	return selectedFile;
    }

    public ConfPanelModel getOriginalConf() {
	return originalConf;
    }

    public ManageConfPanelModel() {
	this.list = new ListConfPanelModel();
	this.conf = new ConfPanelModel();
	this.selectedFile = new FileSelectPanelModel(
		ESelectFileMode.FILES_ONLY);
	this.originalConf = new ConfPanelModel();
	this.configurationChanged = new GBooleanModel();

	configurationChanged.setOn(false);

	// The snapshot is not a child, so changing it does not by itself recompute the flag;
	// setOriginalAsConf clears the flag explicitly instead.
	addChilds(list, conf, configurationChanged);
    }

    @Override
    protected void forwardChildEvent(GModelChangedEvent event, Object source) {
	// This runs before the event is passed on, so ManageConfPanel.configurationChanged reads the
	// new value.
	configurationChanged.setOn(conf.isDifferent(originalConf));
	super.forwardChildEvent(event, source);
    }

    public void setConf(Configuration conf, Object source) {
	this.conf.setFrom(conf, source);
	setOriginalAsConf();
    }

    public void setOriginalAsConf() {
	originalConf.set(conf);
	configurationChanged.setOn(false);
    }

    public boolean hasConfigurationChanged() {
	return configurationChanged.isOn();
    }
}

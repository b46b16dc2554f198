/*
 * Holds one text log child, which is registered so its events propagate. reset clears it by
 * setting its text to null.
 */
package fr.norlebex.waxec.gui.exec;

import fr.norlebex.lib.sil.gui.crt.AGParentModel;
import fr.norlebex.lib.sil.gui.model.GTextLogModel;

public class ExecListPanelModel extends AGParentModel {

    private GTextLogModel log;

    public GTextLogModel getLog() {
	return log;
    }

    public ExecListPanelModel() {
	log = new GTextLogModel();
	addChilds(log);
    }

    public void reset() {
	log.setText(null);
    }
}

package fr.norlebex.lib.sil.gui.link;

import fr.norlebex.lib.sil.gui.cpt.IValidStateComponent;
import fr.norlebex.lib.sil.gui.cpt.TabCloseComponent;
import fr.norlebex.lib.sil.gui.crt.IGBooleanModel;
import fr.norlebex.lib.sil.gui.crt.IGIconModel;
import fr.norlebex.lib.sil.gui.crt.IGLabelModel;
import fr.norlebex.lib.sil.gui.crt.IGLinker;
import fr.norlebex.lib.sil.gui.crt.IGTextModel;
import fr.norlebex.lib.sil.gui.crt.IGValidStateModel;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Static factories that bind a Swing component to a model. Overloads share a name, so the static
 * type of the component argument decides which linker class is built.
 */
public class CVS_GLinker {
	/**
	 * Create GLinker that binds {@link IGLabelModel} to JFrame's title.
	 */
	public static IGLinker<IGLabelModel> titleLinker(JFrame comp, IGLabelModel model) {
		// The linker pushes the model's text into the frame title at once, and again on each model
		// change.
		return new GLinkerFrame(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGLabelModel} to JDialog's title.
	 */
	public static IGLinker<IGLabelModel> titleLinker(JDialog comp, IGLabelModel model) {
		return new GLinkerDialog(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGLabelModel} to JLabel's text.
	 */
	public static IGLinker<IGLabelModel> titleLinker(JLabel comp, IGLabelModel model) {
		// JLabel is not an AbstractButton, so this overload, not the button one, is chosen for
		// labels.
		return new GLinkerLabel(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGLabelModel} to AbstractButton's text.
	 */
	public static IGLinker<IGLabelModel> titleLinker(AbstractButton comp, IGLabelModel model) {
		// Any JButton, JCheckBox or menu item lands here and gets its text bound, not its
		// selection.
		return new GLinkerTitleButton(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGLabelModel} to TabCloseComponent's title.
	 */
	public static IGLinker<IGLabelModel> titleLinker(TabCloseComponent comp, IGLabelModel model) {
		return new GLinkerTabCloseComponent(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGLabelModel} to JComponent's tooltip.
	 */
	public static IGLinker<IGLabelModel> tooltipLinker(JComponent comp, IGLabelModel model) {
		// A null model clears the tooltip rather than leaving an old one.
		return new GLinkerToolTip(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGIconModel} to AbstractButton's icon.
	 */
	public static IGLinker<IGIconModel> iconLinker(AbstractButton comp, IGIconModel model) {
		return new GLinkerIcon(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGBooleanModel} to component's enabled.
	 */
	public static IGLinker<IGBooleanModel> activeLinker(Component comp, IGBooleanModel model) {
		// With a null model the component is disabled, because the default no-model state is
		// false.
		return new GLinkerActivator(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGTextModel} to JTextComponent's text.
	 */
	public static IGLinker<IGTextModel> textLinker(JTextComponent comp, IGTextModel model) {
		// The text component's document is replaced by this linker, so any document set earlier is
		// lost.
		return new GLinkerTextComponent(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGBooleanModel} to JCheckBox's check.
	 */
	public static IGLinker<IGBooleanModel> checkLinker(JCheckBox comp, IGBooleanModel model) {
		// A JCheckBox passed as a Component still goes to activeLinker; this overload binds the
		// selected state only.
		return new GLinkerCheckBox(comp, model);
	}
	/**
	 * Create GLinker that binds {@link IGValidStateModel} to component's state.
	 */
	public static IGLinker<IGValidStateModel> checkLinker(IValidStateComponent comp, IGValidStateModel model) {
		// A null model shows UNKNOWN unless another no-model state is given to the linker
		// directly.
		return new GLinkerValidComponent(comp, model);
	}

}

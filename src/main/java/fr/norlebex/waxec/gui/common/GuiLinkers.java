package fr.norlebex.waxec.gui.common;

import fr.norlebex.lib.sil.gui.link.CVS_GLinker;
import fr.norlebex.lib.sil.gui.model.GTextModel;
import fr.norlebex.lib.sil.i18n.Jar_i18n;
import fr.norlebex.lib.sil.i18n.TranslationVerifier;
import fr.norlebex.lib.sil.log.Log;
import fr.norlebex.waxec.ELanguage;

import java.util.Collections;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Binds the title of labels and buttons, made with a translation key as text, to that key's text in
 * the current language; setLanguage changes the linked titles of every GuiLinkers at once.
 */
public class GuiLinkers {
  /**
   * Bundles "i18n/waxec_&lt;lang&gt;.properties" among the resources.
   */
  public static final String BUNDLE_NAME = "waxec";

  /**
   * Shared by every instance; only setLanguage changes it.
   */
  private static ELanguage language = ELanguage.getDefault();
  private static ResourceBundle bundle;
  private static TranslationVerifier verifier;
  /**
   * Built once, so the jar is opened once and its bundles stay cached.
   */
  private static Jar_i18n i18n;
  static {
    // This block runs after the lines above, in textual order; a field given an initializer below
    // it would be set after the bundle loads.
    loadBundle(language);
  }
  /**
   * Weak, so a panel that is gone does not stay held through its linkers.
   */
  private static final Set<GuiLinkers> instances = Collections.newSetFromMap(new WeakHashMap<>());

  /**
   * One text model per key, shared by the components linked with that key.
   */
  protected TreeMap<String, GTextModel> models = new TreeMap<>();

  public GuiLinkers() {
    // Registered here so that setLanguage reaches this instance's titles.
    instances.add(this);
  }

  public void linkTitle(JLabel comp) {
    CVS_GLinker.titleLinker(comp, getModel(comp.getText()));
  }
  public void linkTitle(AbstractButton comp) {
    CVS_GLinker.titleLinker(comp, getModel(comp.getText()));
  }

  protected GTextModel getModel(String key) {
    // The text is looked up once per key; later components with the same key share the model.
    return models.computeIfAbsent(key, k -> new GTextModel(getText(k)));
  }

  public static ELanguage getLanguage() {
    return language;
  }
  /**
   * Loads the language's bundle and sets every linked title to its text.
   */
  public static void setLanguage(ELanguage lg) {
    language = lg;
    loadBundle(lg);
    // Each model's text is replaced and then fired, so every linked component shows the new
    // language.
    for (GuiLinkers linkers : instances) {
      for (Map.Entry<String, GTextModel> e : linkers.models.entrySet()) {
        e.getValue().setText(getText(e.getKey()));
        e.getValue().fireModelChanged(null);
      }
    }
  }

  /**
   * The key's text in the current language; the key itself when the bundle lacks it.
   */
  public static String getText(String key) {
    if (bundle == null) {
      return key;
    }
    // The key is checked first, since ResourceBundle.getString throws for a key it lacks.
    if (!verifier.check(key)) {
      Log.warn(GuiLinkers.class, "No " + language + " text for the key " + key);
      return key;
    }
    return bundle.getString(key);
  }

  /**
   * Leaves the bundle null when it cannot be read: every text then shows as its key.
   */
  private static void loadBundle(ELanguage lg) {
    try {
      if (i18n == null) {
        // The jar is opened once, on the first call; later languages reuse it.
        i18n = new Jar_i18n(GuiLinkers.class, "i18n");
      }
      bundle = i18n.getResourceBundle(BUNDLE_NAME, lg.getLocale());
      verifier = new TranslationVerifier(bundle);
    }
    catch (Exception e) {
      Log.warn(GuiLinkers.class, "Cannot load the translations of " + lg, e);
      // The verifier keeps its last value, but getText does not reach it while the bundle is null.
      bundle = null;
    }
  }
}

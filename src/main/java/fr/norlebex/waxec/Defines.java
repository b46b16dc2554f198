/*
 * Holds the application constants and the helpers that resolve resources from them. The license
 * text and the language flag images are read through the jar resource loader. The flag file name
 * comes from a language-to-name map, and the config extensions and timestamp format are produced
 * on each call. Resource failures do not escape the license and icon helpers, which fall back to
 * an error message or an empty icon.
 */
package fr.norlebex.waxec;

import fr.norlebex.lib.sil.CVS_Jar;
import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.file.FileExtensions;
import fr.norlebex.lib.sil.file.InputStream2String;
import fr.norlebex.lib.sil.rsrc.IResourceLoader;

import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class Defines {

  public static final String TITLE = "WaXeC - Watch & Exec";
  public static final String SHORT_TITLE = "WaXeC";
  public static final String VERSION = "0.1.0a - Remain some todo and cleaning";
  public static final String LICENSE_TYPE = "MIT";
  private static final File LICENSE_FILE = new File("LICENSE");
  public static String getLicense() {
    String lic;
    try {
      try (IResourceLoader loader = CVS_Jar.getResourceLoader()) {
        try (InputStream is = loader.openResource(LICENSE_FILE)) {
          try (InputStream2String r = new InputStream2String(is)) {
            r.readAll();
            lic = r.getText();
          }
        }
      }
    }
    catch (Exception e) {
      // Any failure in opening or reading the license becomes this message, so callers receive
      // text instead of an exception.
      lic = "Error reading license file [" + e.getMessage() + "]";
    }
    return lic;
  }
  public static final String AUTHOR = "Alex Sample";
  public static final String APP_TITLE = TITLE;
  public static final String CONFIG_EXTENSION = "wxc";
  public static final String CONFIG_EXTENSION_YAML = "wxc-yaml";

  /**
   * Filled once in the static block; the TreeMap orders its entries by the enum's declaration
   * order.
   */
  private static TreeMap<ELanguage, String> language2Flagname;
  static {
    TreeMap<ELanguage, String> map = new TreeMap<>();
    map.put(ELanguage.ENGLISH, "United_Kingdom");
    map.put(ELanguage.FRANCAIS, "France");
    language2Flagname = map;
  }

  /**
   * Get the flag image file for the language given.
   *
   * @param language
   */
  public static File getFlagFile(ELanguage language) {
    String filename = language2Flagname.get(language);
    if (filename != null) {
      // For ENGLISH this gives the name United_Kingdom_24x16.png.
      filename += "_24x16.png";
    }
    else {
      DebugBox.unhandledEnum(language);
    }
    return new File(filename);
  }
  public static ImageIcon getFlagIcon(ELanguage language) {
    File file = getFlagFile(language);
    ImageIcon icon;
    try {
      try (IResourceLoader loader = CVS_Jar.getResourceLoader()) {
        try (InputStream is = loader.openResource(file)) {
          Image img = ImageIO.read(is);
          icon = new ImageIcon(img);
        }
      }
    }
    catch (Exception e) {
      // Any failure, including a missing or unreadable image, yields an empty icon instead of an
      // exception.
      icon = new ImageIcon();
    }
    return icon;
  }

  public static FileExtensions getConfigExtensions() {
    // A new set on each call, holding both the plain and the YAML config extension.
    FileExtensions fe = new FileExtensions();
    fe.addExtension(CONFIG_EXTENSION);
    fe.addExtension(CONFIG_EXTENSION_YAML);
    return fe;
  }

  public static final int EXEC_WAIT_DELAY_MS = 500; // TODO Parameterize
  public static final int WATCH_WAIT_DELAY_MS = 500; // TODO Parameterize.

  public static String formatTimeStamp(LocalDateTime time) {
    DebugBox.predicateNotNull(time);
    // Uses the ISO local format, which has no zone or offset and joins the date and the time with
    // a T.
    return time.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
  }

}

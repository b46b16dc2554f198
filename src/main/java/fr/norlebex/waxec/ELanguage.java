/*
 * Supported interface languages, each holding a Locale built from its language and country codes.
 * getDefault maps the platform default locale onto one of them by its three-letter language code,
 * and getNext cycles through them in declaration order.
 */
package fr.norlebex.waxec;

import fr.norlebex.lib.sil.DebugBox;

import java.util.Locale;

public enum ELanguage {

  ENGLISH("en", "GB"),
  FRANCAIS("fr", "FR")
  ;

  private Locale locale;

  public Locale getLocale() {
    return locale;
  }

  public String getISO3Code() { return locale.getISO3Language(); }

  ELanguage(String language, String country) {
    DebugBox.predicateNotNull(language);
    DebugBox.predicateNotNull(country);

    this.locale = new Locale(language, country);
    DebugBox.predicateNotNull(this.locale);
  }

  /**
   * Return the language according to the default one.
   * If no support, default is english.
   */
  public static ELanguage getDefault() {
    Locale locale = Locale.getDefault();
    String code = locale.getISO3Language();
    // English is the fallback when no entry's code matches, as with a German default locale.
    ELanguage lg = ENGLISH;
    if(code != null) {
      for(ELanguage test : ELanguage.values()) {
        if (code.compareToIgnoreCase(test.getISO3Code()) == 0) {
          lg = test;
          break;
        }
      }
    }
    return lg;
  }

  public ELanguage getNext() {
    ELanguage[] list = ELanguage.values();
    int selIdx = 0;
    // The loop stops before the last element: when this is last, selIdx stays 0 and the cycle
    // wraps, so FRANCAIS gives ENGLISH and ENGLISH gives FRANCAIS.
    for (int i = 0; i < (list.length - 1); i++) {
      if (list[i] == this) {
        selIdx = i + 1;
        break;
      }
    }
    return list[selIdx];
  }

}

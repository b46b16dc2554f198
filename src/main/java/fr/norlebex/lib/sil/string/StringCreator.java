package fr.norlebex.lib.sil.string;

/**
 * String creator of a constant; createWith joins the strings of several creators.
 */
public class StringCreator implements IStringCreator {

  /**
   * May be null; createWith then adds nothing for it.
   */
  protected final String value;

  public StringCreator(String value) {
    this.value = value;
  }

  @Override
  public String createString() {
    return value;
  }

  /**
   * Concatenates the strings of the creators, in order; a null string counts as empty.
   */
  public static String createWith(Iterable<IStringCreator> creators) {
    // No creators gives the empty string.
    StringBuilder sb = new StringBuilder();
    for (IStringCreator creator : creators) {
      // Each string is created once per call, in the iterable's order.
      String s = creator.createString();
      if (s != null) {
        sb.append(s);
      }
    }
    return sb.toString();
  }
}

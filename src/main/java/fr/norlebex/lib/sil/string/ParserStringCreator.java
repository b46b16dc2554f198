package fr.norlebex.lib.sil.string;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parses a text holding keywords between an open and a close char (e.g. "%level%") into a list of
 * string creators: the keyword's creator for each known keyword, constants for the text between.
 */
public class ParserStringCreator {

  protected final char open;
  protected final char close;
  /** the text of an empty keyword, e.g. "%" for "%%" */
  protected final String emptyKeywordText;

  protected HashMap<String, IStringCreator> keywords = new HashMap<String, IStringCreator>();

  public ParserStringCreator(char open, char close, String emptyKeywordText) {
    this.open = open;
    this.close = close;
    this.emptyKeywordText = emptyKeywordText;
  }

  public void setKeyword(String keyword, IStringCreator creator) {
    keywords.put(keyword, creator);
  }

  public ArrayList<IStringCreator> parse(String text) {
    ArrayList<IStringCreator> list = new ArrayList<IStringCreator>();
    // start: beginning of the pending constant text; from: where the next open char is searched
    int start = 0;
    int from = 0;
    int bgn;
    int end;
    // The loop ends when no open char is left or none has a close char after it; such a trailing
    // open char stays plain text.
    while ((bgn = text.indexOf(open, from)) >= 0 && (end = text.indexOf(close, bgn + 1)) >= 0) {
      String keyword = text.substring(bgn + 1, end);
      // An empty keyword is "%%", which gives the empty keyword text; any other keyword is looked
      // up by its exact name.
      IStringCreator creator = keyword.isEmpty() ? new StringCreator(emptyKeywordText) : keywords.get(keyword);
      if (creator == null) {
        // An unknown keyword stays as text; its open char is plain text and the search goes on
        // after it, so "50% of %level%" still finds %level%.
        from = bgn + 1;
        continue;
      }
      addConstant(list, text.substring(start, bgn));
      list.add(creator);
      // Both indexes move past the close char, e.g. "a%x%b" with x known gives "a", x's creator,
      // "b".
      start = from = end + 1;
    }
    // This is the text after the last keyword; an empty input gives an empty list.
    addConstant(list, text.substring(start));
    return list;
  }

  protected void addConstant(ArrayList<IStringCreator> list, String constant) {
    // Adjacent keywords, as in "%a%%b%", leave an empty constant between them, and none is added
    // for it.
    if (!constant.isEmpty()) {
      list.add(new StringCreator(constant));
    }
  }
}

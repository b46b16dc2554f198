/*
 * Splits a string lazily around a regular-expression delimiter: hasNext finds the next match and
 * stores it, and next returns the text from the previous match's end up to that match, or to the
 * end of the string. Each next must follow exactly one hasNext, because every hasNext call
 * advances the matcher.
 */
package fr.norlebex.lib.sil.old2new;

import fr.norlebex.lib.sil.DebugBox;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class split a string into pieces
 */
public class StringSplitIterator implements Iterator<String> {

	final String toSplit;
	final int endIndex;
	protected Pattern pattern;
	protected Matcher matcher;
	protected int lastIndex;
	protected boolean matched;
	
	public StringSplitIterator(final String toSplit,final String delimiter, boolean caseInsensitive) {
		DebugBox.predicateNotNull(toSplit);
		DebugBox.predicateNotNull(delimiter);
		this.toSplit=toSplit;
		this.endIndex=this.toSplit.length();
		this.pattern = caseInsensitive?Pattern.compile(delimiter,Pattern.CASE_INSENSITIVE):Pattern.compile(delimiter);
		this.matcher = this.pattern.matcher(toSplit);
		this.lastIndex=0;
	}
	
	@Override
	public boolean hasNext() {
		if (this.lastIndex>=this.endIndex)
			return false;
		this.matched = this.matcher.find();
		// A match at position 0 is skipped, so a leading delimiter gives no empty first piece:
		// splitting ",a" on "," yields only "a".
		if (this.matched && this.matcher.start()==0) {
			this.lastIndex=this.matcher.end();
			return this.hasNext();
		}
		return true;
	}

	@Override
	public String next() {
		int bgn=this.lastIndex;
		int end;
		if (this.matched) {
			end=this.matcher.start();
			this.lastIndex=this.matcher.end();
		} else {
			end=this.endIndex;
			this.lastIndex=end;
		}
		return this.toSplit.substring(bgn, end);
	}

}

/*
 * Keeps growing log text in a StringBuilder as a GUI text model. setText replaces the contents
 * only when they differ, and appendText adds only non-empty text. Both set the modified flag only
 * when the text really changes and return whether it did. Models sort by text length first, then
 * by content.
 */
package fr.norlebex.lib.sil.gui.model;

import fr.norlebex.lib.sil.CVS_Comparable;
import fr.norlebex.lib.sil.CVS_String;
import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.crt.AGModel;
import fr.norlebex.lib.sil.gui.crt.IGTextLogModel;

public class GTextLogModel extends AGModel implements IGTextLogModel, Comparable<GTextLogModel>
{
	protected StringBuilder sb;
	
	public GTextLogModel()
	{
		sb = new StringBuilder();
	}
	
	public void set(GTextLogModel toCopy)
	{
		DebugBox.predicateNotNull(toCopy);

		setText(toCopy.getText());
	}
	
	@Override
	public String getText()
	{
		return sb.toString();
	}

	@Override
	public boolean setText(String text)
	{
		if (text == null) {
			text = "";
		}
		
		// The length test comes first, so when the sizes differ the short-circuit skips building a
		// String from the buffer.
		boolean changed = (sb.length() != text.length());
		changed = (changed) || (isDifferent(getText(), text));
		
		if (changed) {
			sb.setLength(0);
			sb.append(text);
			
			wasModified = true;
		}
		
		return changed;
	}

	@Override
	public boolean isTextNullOrEmpty()
	{
		return (sb.length() == 0);
	}
	
	@Override
	public boolean appendText(String text)
	{
		// A null or empty append changes nothing, returns false and leaves the flag alone.
		boolean changed = !CVS_String.isNullOrEmpty(text);
		
		if (changed) {
			sb.append(text);
			
			wasModified = true;
		}
		
		return changed;		
	}

	@Override
	public int compareTo(GTextLogModel o)
	{
		DebugBox.predicateNotNull(o);
		
		// For example, lengths 3 and 5 give -2, so the shorter log sorts first whatever its text.
		// The text itself is compared only on equal lengths.
		int tmp = this.sb.length() - o.sb.length();
		if (tmp != 0) {
			return tmp;
		}
		else {
			return CVS_Comparable.compare(this.getText(), o.getText());
		}
	}

}

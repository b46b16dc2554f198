/*
 * Holds one String as a GUI text model that never stores null, because the constructors and
 * setText turn null into an empty string. setText stores the text and flags the model modified
 * only when the new text differs, and returns that outcome. compareTo orders models by their text
 * alone.
 */
package fr.norlebex.lib.sil.gui.model;

import fr.norlebex.lib.sil.CVS_Comparable;
import fr.norlebex.lib.sil.CVS_String;
import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.gui.crt.AGModel;
import fr.norlebex.lib.sil.gui.crt.IGTextModel;

public class GTextModel extends AGModel implements IGTextModel, Comparable<GTextModel>
{
	protected String text;
	
	public GTextModel()
	{
		text = "";
	}
	
	public GTextModel(String text)
	{
		this.text = (text != null) ? text : "";
	}

	public void set(GTextModel toCopy)
	{
		DebugBox.predicateNotNull(toCopy);

		setText(toCopy.getText());
	}
	
	@Override
	public String getText()
	{
		return text;
	}

	@Override
	public boolean setText(String text)
	{
		if (text == null) {
			text = "";
		}
		
		// When the text is unchanged, nothing is stored and false is returned, so copying equal
		// text through set does not mark a change.
		boolean changed = isDifferent(this.text, text);
		if (changed) {
			this.text = text;
			
			wasModified = true;
		}
		
		return changed;
	}

	@Override
	public boolean isTextNullOrEmpty()
	{
		return CVS_String.isNullOrEmpty(text);
	}

	@Override
	public int compareTo(GTextModel o)
	{
		DebugBox.predicateNotNull(o);
		
		return CVS_Comparable.compare(this.text, o.text);
	}
}

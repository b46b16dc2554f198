/*
 * Checks whether translation keys exist in a ResourceBundle. check looks each key up with
 * containsKey. When keepMissingKeys is on, absent keys are added to a sorted set that
 * getMissingKeys exposes.
 */
package fr.norlebex.lib.sil.i18n;

import fr.norlebex.lib.sil.DebugBox;

import java.util.ResourceBundle;
import java.util.TreeSet;

/**
 * To check translation
 */
public class TranslationVerifier
{
	protected ResourceBundle rb;
	
	/**
	 * The TreeSet keeps keys sorted and drops duplicates. It is never cleared, even when the
	 * bundle is replaced.
	 */
	protected TreeSet<String> missingKeys = new TreeSet<>();
	protected boolean keepMissingKeys = false;
	
	public boolean isKeepMissingKeys()
	{
		return keepMissingKeys;
	}
	public void setKeepMissingKeys(boolean v)
	{
		this.keepMissingKeys = v;
	}
	
	public TranslationVerifier(ResourceBundle rb)
	{
		super();
		
		this.setResourceBundle(rb);
	}
	public void setResourceBundle(ResourceBundle rb)
	{
		DebugBox.predicateNotNull(rb);
		
		this.rb = rb;
	}
	
	public Iterable<String> getMissingKeys()
	{
		return missingKeys;
	}
	
	public boolean check(String key)
	{
		DebugBox.predicateNotNull(key);
		
		boolean ok = rb.containsKey(key);
		
		if (!ok) {
			if (keepMissingKeys) {
				missingKeys.add(key);
			}
		}
		
		return ok;
	}

	public boolean check(String key, boolean ignoreNull)
	{
		// A null key skips the lookup: ignoreNull alone decides the answer, and nothing is
		// recorded.
		if (key == null) {
			return ignoreNull;
		}
		else {
			return check(key);
		}
	}

}

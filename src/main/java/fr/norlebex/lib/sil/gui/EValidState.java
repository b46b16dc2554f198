package fr.norlebex.lib.sil.gui;

// indicate the state of valid-ness of a component.
public enum EValidState {
	UNKNOWN, // for various reason. Ex computation in progress. 
	ERROR, 
	VALID;
	
	/**
	 * Null means no state, so the other argument wins; two nulls give null.
	 */
	public static EValidState worse(EValidState s1, EValidState s2) {
		if (s1==null) return s2;
		if (s2==null) return s1;
		// now, none is null
		if (s1==ERROR || s2==ERROR) return ERROR;
		if (s1==UNKNOWN || s2==UNKNOWN) return UNKNOWN;
		return VALID;
	}

}

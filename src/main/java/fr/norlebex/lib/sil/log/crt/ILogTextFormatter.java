/*
 * Turns one log block into its text form.
 */
package fr.norlebex.lib.sil.log.crt;

import fr.norlebex.lib.sil.log.LogBlock;

public interface ILogTextFormatter {
	String format(LogBlock lb);		
}

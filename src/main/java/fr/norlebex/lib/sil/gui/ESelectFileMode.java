package fr.norlebex.lib.sil.gui;

/**
 * File selection modes, mapped to chooser modes by CVS_Swing.setMode.
 */
public enum ESelectFileMode {
	FILE_AND_DIRECTORY, // can select both file, and directory
	FILES_ONLY,
	DIRECTORIES_ONLY,
	FILES_IN_PATHS_ONLY
}// enum

package fr.norlebex.lib.sil;

/************************************************************************************************************************
 * Library definition macros
 ************************************************************************************************************************/
public class Defines {
	// Library version
	public static final String VERSION = "0.1.0a";
	// Package containing the translations
	public static final String PACKAGE_I18N = "fr.norlebex.lib.sil.i18n";

}

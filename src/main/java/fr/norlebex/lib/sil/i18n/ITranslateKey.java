package fr.norlebex.lib.sil.i18n;

/**
 * In order to display translation, it must be possible to have a <em>translation key</em>
 */
public interface ITranslateKey
{
	/**
	 * Get this element <em>translation key</em>
	 * @return the translation key
	 */
	public String getTranslateKey();
}

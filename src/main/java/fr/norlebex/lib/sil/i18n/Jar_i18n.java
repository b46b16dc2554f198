package fr.norlebex.lib.sil.i18n;

import fr.norlebex.lib.sil.CVS_Jar;
import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.file.SubFileLocator;
import fr.norlebex.lib.sil.reflection.CVS_Reflection;
import fr.norlebex.lib.sil.rsrc.ResourceClassLoader;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A class to manage bundle within jar archive
 * <p>The translation resource files are situated under a
 * specific <em>root</em> sub-directory.
 * <p>{@link Locale} are searched as usual.
 * <ul>
 * <li><pre>&lt;root&gt;/&lt;baseNameFolder&gt;/&lt;baseName&gt;.properties</pre></li>
 * <li><pre>&lt;root&gt;/&lt;baseNameFolder&gt;/&lt;baseName&gt;_en.properties</pre></li>
 * <li><pre>&lt;root&gt;/&lt;baseNameFolder&gt;/&lt;baseName&gt;_en_US.properties</pre></li>
 * </ul>
 */
public class Jar_i18n
{
	protected ResourceClassLoader classLoader;
	protected SubFileLocator fileLocator;
	
	/**
	 * Generic constructor using the calling class and the default "i18n" root.
	 * @throws IOException 
	 */
	public Jar_i18n() throws IllegalArgumentException, IOException
	{
		// The caller class chooses which jar's class loader serves the bundles, so this must be
		// called directly from the owning class.
		Class<?> cl = CVS_Reflection.getCallerClass();
		subCtor(cl, "i18n");
	}
	
	/**
	 * Generic constructor using the calling class and the given root.
	 * @param path the root of bundles.
	 * @throws IOException 
	 */
	public Jar_i18n(String path) throws IOException
	{
		Class<?> cl = CVS_Reflection.getCallerClass();
		subCtor(cl, path);
	}
	
	public Jar_i18n(Class<?> cl, String path) throws IOException
	{
		subCtor(cl, path);
	}
	
	/**
	 * Final because every constructor calls it; an override would run before the subclass is fully
	 * built.
	 */
	protected final void subCtor(Class<?> cl, String path) throws IOException
	{
		DebugBox.predicateNotNull(cl);

		classLoader = CVS_Jar.getResourceClassLoader(cl);
		
		fileLocator = new SubFileLocator();
		// Bundle names are resolved under this root, "i18n" by default.
		fileLocator.setRoot(path);
	}
	
	/**
	 * Try to load the bundle with the corresponding name and and localisation.
	 *    
	 * <p>The resource will searched through the resource class loader of the class given at objects creation.
	 * 
	 * @param baseName the name of the resource bundle
	 * @param locale the related localization
	 * @return the related resource bundle.
	 */
	public ResourceBundle getResourceBundle(String baseName, Locale locale)
	{
		// The located path becomes the bundle base name, so lookup goes through this class loader
		// with the usual locale fallback.
		File file = fileLocator.cptFileLocation(baseName);
		return ResourceBundle.getBundle(file.getPath(), locale, classLoader);
	}

	public void clearCache()
	{
		// Only bundles cached for this class loader are dropped; others stay cached.
		ResourceBundle.clearCache(classLoader);
	}
}

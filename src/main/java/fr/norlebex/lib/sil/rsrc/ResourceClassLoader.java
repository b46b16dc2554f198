package fr.norlebex.lib.sil.rsrc;

import fr.norlebex.lib.sil.DebugBox;

import java.io.File;
import java.net.URL;

/**
 * Class loader whose resources come from a resource loader, so that
 * ResourceBundle.getBundle(name, locale, loader) finds the bundles of a jar or class directory.
 */
public class ResourceClassLoader extends ClassLoader
{
    /**
     * Every resource lookup goes through this loader, the one given to the constructor.
     */
    protected IResourceLoader loader;

    public ResourceClassLoader(IResourceLoader loader)
    {
        // No parent but the bootstrap loader, so resources are not taken from the class path.
        super(null);
        DebugBox.predicateNotNull(loader);
        this.loader = loader;
    }

    @Override
    protected URL findResource(String name)
    {
        // The resource name is used as a relative file path for the loader to resolve.
        File file = new File(name);
        // Null means not found, so ResourceBundle tries its next candidate bundle name.
        return loader.fileExists(file) ? loader.createURL(file) : null;
    }
}

/*
 * Wraps another loader and maps each requested file through a SubFileLocator before delegating, so
 * callers pass paths relative to the root given to setRoot. Every operation follows the same
 * translate-then-delegate path. The wrapped loader is closed only when closeSubLoader is true,
 * which starts false, so by default the caller keeps ownership of it.
 */
package fr.norlebex.lib.sil.rsrc;

import fr.norlebex.lib.sil.DebugBox;
import fr.norlebex.lib.sil.file.SubFileLocator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SubResourceLoader implements IResourceLoader
{
    protected IResourceLoader resourceLoader;

    protected SubFileLocator fileLocator;

    /**
     * Left false unless setCloseSubLoader is called, so close leaves the wrapped loader open.
     */
    protected boolean closeSubLoader;

    public boolean isCloseSubLoader() { return closeSubLoader; }

    public void setCloseSubLoader(boolean v) { closeSubLoader = v; }

    public SubResourceLoader(IResourceLoader resourceLoader)
    {
        DebugBox.predicateNotNull(resourceLoader);
        this.resourceLoader = resourceLoader;
        this.fileLocator = new SubFileLocator();
    }

    /**
     * Locations are computed on each call, so a new root applies to all later lookups.
     */
    public void setRoot(String root)
    {
        fileLocator.setRoot(root);
    }

    /**
     * Single point where relative paths become locations in the wrapped loader.
     */
    protected File cptFileLocation(File resourceFile)
    {
        return fileLocator.cptFileLocation(resourceFile);
    }

    @Override
    public void close() throws Exception
    {
        if(closeSubLoader) resourceLoader.close();
    }

    @Override
    public boolean fileExists(File file)
    {
        File location = cptFileLocation(file);
        return resourceLoader.fileExists(location);
    }

    @Override
    public ResourceInfo getResourceInfo(File fileName)
    {
        File location = cptFileLocation(fileName);
        return resourceLoader.getResourceInfo(location);
    }

    @Override
    public InputStream openResource(File file) throws IOException
    {
        File location = cptFileLocation(file);
        return resourceLoader.openResource(location);
    }

    @Override
    public URL createURL(File fileName)
    {
        File location = cptFileLocation(fileName);
        return resourceLoader.createURL(location);
    }
}

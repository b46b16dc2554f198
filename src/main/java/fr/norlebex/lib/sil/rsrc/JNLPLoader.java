package fr.norlebex.lib.sil.rsrc;

import fr.norlebex.lib.sil.DebugBox;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class JNLPLoader implements IResourceLoader
{
    /**
     * The loader used by the JVM for this application/applet.
     */
    protected ClassLoader classLoader;
    /**
     * Prepare the loader for use.
     */
    public JNLPLoader(ClassLoader cl) throws IllegalArgumentException, IOException
    {
        DebugBox.predicateNotNull(cl);
        this.classLoader = cl;
    }
    /**
     * Use the class loader to get the file URL. Null if the file does not exist.
     */
    protected URL getResourceURL(File fileName)
    {
        // Resource names take '/' whatever the system's separator.
        String path = fileName.getPath().replace(File.separatorChar, '/');
        return classLoader.getResource(path);
    }
    /**
     * Empty as intended. Nothing to do with the JNLP loader.
     */
    @Override
    public void close() throws Exception {}

    @Override
    public boolean fileExists(File fileName)
    {
        return getResourceURL(fileName) != null;
    }

    @Override
    public ResourceInfo getResourceInfo(File fileName)
    {
        // A missing resource gives a null URL; the resulting exception is caught and turned into a
        // null result.
        URL url = getResourceURL(fileName);
        File file;
        try
        {
            // Only URLs that map to a filesystem path convert; a resource inside a jar fails here
            // and yields null.
            file = new File(url.toURI());
        }
        catch(Exception e)
        {
            file = null;
        }
        return file != null ? new ResourceInfo(file) : null;
    }

    @Override
    public InputStream openResource(File fileName) throws IOException
    {
        String path = fileName.getPath().replace(File.separatorChar, '/');
        // Returns null, not an exception, when the resource is missing, unlike JarLoader.
        return classLoader.getResourceAsStream(path);
    }
    /**
     * Use the class loader to get the resource URL.
     */
    @Override
    public URL createURL(File fileName)
    {
        return getResourceURL(fileName);
    }
}

/*
 * Serves resources from one JAR file that stays open from construction until close, resolving each
 * relative path to a jar entry. Every lookup goes through cptJarEntry, so all four operations name
 * entries the same way, and lookups are meant to run before close.
 */
package fr.norlebex.lib.sil.rsrc;

import fr.norlebex.lib.sil.CVS_Jar;
import fr.norlebex.lib.sil.DebugBox;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarLoader implements IResourceLoader
{
    /**
     * The JAR loaded by the constructor.
     */
    protected JarFile jar;

    public JarLoader(File fileName) throws IllegalArgumentException, IOException
    {
        // The path must name an existing regular file, not a directory, before the JarFile is
        // opened.
        DebugBox.predicate(fileName.exists() && !fileName.isDirectory());
        jar = new JarFile(fileName);
    }

    @Override
    public void close() throws Exception
    {
        if(jar != null)
        {
            jar.close();
        }
    }

    protected JarEntry cptJarEntry(File fileName)
    {
        assert jar != null : "Shouldn't be. How was this object created ?";
        // Jar entry names use '/', whatever the system's File separator.
        return jar.getJarEntry(fileName.getPath().replace(File.separatorChar, '/'));
    }

    @Override
    public boolean fileExists(File fileName)
    {
        JarEntry je = cptJarEntry(fileName);
        // Directory entries exist in the jar but are reported as absent here.
        return je != null && !je.isDirectory();
    }

    @Override
    public ResourceInfo getResourceInfo(File fileName)
    {
        JarEntry je = cptJarEntry(fileName);
        // Unlike fileExists, a directory entry still yields its info.
        return je != null ? new ResourceInfo(je) : null;
    }

    @Override
    public InputStream openResource(File fileName) throws IOException
    {
        JarEntry je = cptJarEntry(fileName);
        if(je == null)
        {
            // A missing entry becomes an exception here rather than a null stream.
            throw new FileNotFoundException();
        }
        return jar.getInputStream(je);
    }

    @Override
    public URL createURL(File fileName)
    {
        URL url;
        try
        {
            url = CVS_Jar.createLocalURL(jar.getName(), fileName.getPath().replace(File.separatorChar, '/'));
        }
        catch(MalformedURLException e)
        {
            // A malformed URL is reported as null instead of propagating.
            url = null;
        }
        return url;
    }
}

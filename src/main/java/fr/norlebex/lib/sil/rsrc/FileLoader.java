package fr.norlebex.lib.sil.rsrc;

import fr.norlebex.lib.sil.DebugBox;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Loads the resources of a class directory.
 */
public class FileLoader implements IResourceLoader
{
    /**
     * The directory the resource paths are relative to.
     */
    protected File dir;

    public FileLoader(File dir) throws IllegalArgumentException
    {
        // A null dir throws NullPointerException here; a path that is not a directory fails the
        // predicate.
        DebugBox.predicate(dir.isDirectory());
        this.dir = dir;
    }

    /**
     * Empty as intended. Nothing is held open.
     */
    @Override
    public void close() throws Exception {}

    protected File cptFile(File fileName)
    {
        // The resource path is read relative to dir.
        return new File(dir, fileName.getPath());
    }

    @Override
    public boolean fileExists(File fileName)
    {
        // isFile: a directory of that name counts as missing.
        return cptFile(fileName).isFile();
    }

    @Override
    public ResourceInfo getResourceInfo(File fileName)
    {
        // Null when the file is missing, rather than an exception.
        return fileExists(fileName) ? new ResourceInfo(cptFile(fileName)) : null;
    }

    @Override
    public InputStream openResource(File fileName) throws IOException
    {
        // Throws FileNotFoundException when the file is missing, like JarLoader.
        return new FileInputStream(cptFile(fileName));
    }

    @Override
    public URL createURL(File fileName)
    {
        URL url;
        try
        {
            // The file need not exist for its URL to be made.
            url = cptFile(fileName).toURI().toURL();
        }
        catch(MalformedURLException e)
        {
            // A path that cannot form a URL gives null instead of the exception.
            url = null;
        }
        return url;
    }
}

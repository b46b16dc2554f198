package fr.norlebex.lib.sil.rsrc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The interface that enumerates the functions required to load data in the data loaders.<br/>
 * The loader defines the context of the resource file. So it is assumed that the use of (File) fileName
 * describes the relative path of the resource in that context.
 */
public interface IResourceLoader extends AutoCloseable
{
    /**
     * Paths are taken relative to the loader's own context, not to the working directory.
     */
    boolean fileExists(File fileName);

    /**
     * Returns null when information about the resource cannot be obtained.
     */
    ResourceInfo getResourceInfo(File fileName);
    /**
     * Opens the file, if it exists, and returns an InputStream to read the data.
     * @param fileName the full path and the name of the file, probably with extension.
     */
    InputStream openResource(File fileName) throws IOException;
    /**
     * Get an internal URL to the resource.
     */
    URL createURL(File fileName);
}

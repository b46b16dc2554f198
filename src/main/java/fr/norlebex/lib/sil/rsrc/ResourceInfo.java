/*
 * Captures a resource's last-modified and last-access times as LocalDateTime, read either from
 * file system attributes or from a zip or jar entry. Both values are fixed at construction and are
 * never refreshed afterwards.
 */
package fr.norlebex.lib.sil.rsrc;

import fr.norlebex.lib.sil.DebugBox;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.zip.ZipEntry;

public class ResourceInfo
{
    /**
     * Read once when the class loads, so a later change of the default zone is not reflected.
     */
    static final ZoneId ZONE_ID = ZoneId.systemDefault();
    
    protected LocalDateTime lastModified;

    public LocalDateTime getLastModified() { return lastModified; }

    protected LocalDateTime lastAccess;

    public LocalDateTime getLastAccess() { return lastAccess; }

    public ResourceInfo(File file)
    {
        DebugBox.predicateNotNull(file);
        set(file.getAbsolutePath());
    }

    /**
     * The null check on fileName happens inside set.
     */
    public ResourceInfo(String fileName)
    {
        set(fileName);
    }

    public ResourceInfo(ZipEntry ze)
    {
        DebugBox.predicateNotNull(ze);
        // A zip entry may store no times, in which case the field stays null.
        lastModified = from(ze.getLastModifiedTime());
        lastAccess = from(ze.getLastAccessTime());
    }

    protected void set(String fileName)
    {
        DebugBox.predicateNotNull(fileName);
        BasicFileAttributes attributes;
        try
        {
            Path path = Paths.get(fileName);
            attributes = Files.readAttributes(path, BasicFileAttributes.class);
        }
        catch(IOException e)
        {
            // An unreadable or missing file yields null for both times rather than an exception.
            lastModified = null;
            lastAccess = null;
            return;
        }
        lastModified = from(attributes.lastModifiedTime());
        lastAccess = from(attributes.lastAccessTime());
    }

    public static LocalDateTime from(FileTime fileTime)
    {
        // Zip entries may carry no access time.
        if(fileTime == null)
        {
            return null;
        }
        // The instant is shifted into the zone captured in ZONE_ID.
        return LocalDateTime.ofInstant(fileTime.toInstant(), ZONE_ID);
    }
}

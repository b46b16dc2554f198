/*
 * File-backed cache keyed by strings: open an entry for reading or writing, read it with an
 * ICacheStreamInitier that supplies content, or remove it.
 */
package fr.norlebex.lib.sil.cache.file;

import fr.norlebex.lib.sil.cache.ICache;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface ICacheFile extends ICache {
	FileInputStream getInputStream(String key) throws IOException;

	FileOutputStream getOutputStream(String key) throws IOException;

	FileInputStream getInputStream(String key, ICacheStreamInitier initier) throws IOException;

	void remove(String key);

}

package fr.norlebex.lib.sil.cache.file;

import fr.norlebex.lib.sil.cache.CacheBase;
import fr.norlebex.lib.sil.cache.state.ICacheState;
import fr.norlebex.lib.sil.file.CVS_File;
import fr.norlebex.lib.sil.file.SubFileLocator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

public abstract class CacheFileBase<State extends ICacheState & Comparable<State>> extends CacheBase
		implements ICacheFile {
	SubFileLocator fileLocator;
	/**
	 * In-memory hit statistics per key, filled lazily from the files on disk.
	 */
	Map<String, State> stateCache;

	public CacheFileBase(File root) {
		fileLocator = new SubFileLocator(root);
		stateCache = new TreeMap<>();
	}

	@Override
	public void clear() {
		stateCache.clear();
		// Deletes the whole root directory along with the in-memory states.
		CVS_File.delete(fileLocator.getRoot());
	}

	abstract protected State createDefaultState();

	abstract protected State createState(File file);

	protected void sweepByLimit(State limit) {
		final String rootPrefix = fileLocator.getRoot().getAbsolutePath();
		final Path dir = Paths.get(rootPrefix);
		// Only direct children of the root are listed; files in subdirectories are not reached by
		// this sweep.
		try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) {
			final int prefixSize = rootPrefix.length();
			for (final Path path : ds) {
				final File file = path.toFile();
				if (!file.isFile()) {
					continue;
				}
				// The key is the file's path under the root, after the root path and its separator.
				final String key = file.getAbsolutePath().substring(prefixSize + 1);
				// Get/Create the state
				State state = stateCache.get(key);
				if (state == null) {
					state = createState(file);
				}
				// Delete the file if its state is below the limit
				if ((state != null) && (state.compareTo(limit) < 0)) {
					file.delete();
					stateCache.remove(key);
				}
			}
		} catch (IOException e) {
			// Nothing to do
		}
	}

	@Override
	public FileInputStream getInputStream(String key) throws IOException {
		final File file = fileLocator.cptFileLocation(key);
		// Retrieve the hit statistics
		State state = stateCache.get(key);
		// If the cache is not up to date
		if (state == null) {
			state = createState(file);
			// A null state means no usable file exists; null signals a cache miss to the caller.
			if (state == null) {
				return null;
			}
			stateCache.put(key, state);
		}
		// Update the file statistics
		state.readHit();
		// Open the file
		return new FileInputStream(file);
	}

	@Override
	public FileOutputStream getOutputStream(String key) throws IOException {
		final File file = fileLocator.cptFileLocation(key);
		// Retrieve the hit statistics
		State state = stateCache.get(key);
		// If the cache is not up to date
		if (state == null) {
			// Create the file if it doesn't exist
			if (!file.exists()) {
				// Creates the missing parent directories so the file can be created under its
				// subdirectory.
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// Create the file statistics
			state = createState(file);
			if (state == null) {
				// Not being able to track a file that should now exist is reported as a missing
				// file.
				throw new FileNotFoundException();
			}
			stateCache.put(key, state);
		}
		// Update the file statistics
		state.writeHit();
		// Open the file
		return new FileOutputStream(file);
	}

	@Override
	public FileInputStream getInputStream(String key, ICacheStreamInitier initier) throws IOException {
		// Retrieve the file if it is already present
		FileInputStream is = getInputStream(key);
		// If the cache is not up to date
		if (is == null) {
			// Update the cache
			try (FileOutputStream os = getOutputStream(key)) {
				// Let the initializer fill the file
				initier.initStreamContent(os);
			}
			// Open the newly initialized file
			is = getInputStream(key);
		}
		return is;
	}

	@Override
	public void remove(String key) {
		// The state is dropped even when there is no file to delete.
		stateCache.remove(key);
		final File file = fileLocator.cptFileLocation(key);
		if (file.isFile()) {
			file.delete();
		}
	}

}

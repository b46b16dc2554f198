/*
 * Finds where a class was loaded from and builds a resource loader over it. Under Java Web Start
 * that is a JNLPLoader on the class's loader; otherwise a file: location gives a FileLoader for a
 * directory or a JarLoader, and any other protocol gives IOException. workOnResource chains these
 * steps: it turns a dot-separated class path and a resource name into a relative File, opens it
 * through the loader and hands the stream to a consumer.
 */
package fr.norlebex.lib.sil;

import fr.norlebex.lib.sil.reflection.CVS_Reflection;
import fr.norlebex.lib.sil.rsrc.FileLoader;
import fr.norlebex.lib.sil.rsrc.IResourceLoader;
import fr.norlebex.lib.sil.rsrc.JNLPLoader;
import fr.norlebex.lib.sil.rsrc.JarLoader;
import fr.norlebex.lib.sil.rsrc.ResourceClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.function.Consumer;

public class CVS_Jar {
	public static final char PACKAGE_SEPARATOR = '.';
	public static final char separatorChar = PACKAGE_SEPARATOR;
	public static final String separator = Character.toString(separatorChar);

	private static boolean hasFileProtocol(URL url) {
		return "file".equalsIgnoreCase(url.getProtocol());
	}

	/**
	 * String.replace swaps every literal dot, so "fr.norlebex.img" becomes "fr/norlebex/img" where
	 * the separator is '/'.
	 */
	public static String createPath(String classPath) {
		DebugBox.predicateNotNull(classPath);
		return classPath.replace(separator, File.separator);
	}

	public static File createFileLocation(String classPath, String resourceName) {
		File innerFile;
		// A null or empty class path leaves a File of the bare resource name.
		if (!CVS_String.isNullOrEmpty(classPath)) {
			String innerPath = createPath(classPath);
			innerFile = new File(innerPath, resourceName);
		} else {
			innerFile = new File(resourceName);
		}
		return innerFile;
	}

	public static URL createLocalURL(String jarFile, String jarEntryName) throws MalformedURLException {
		// For jarFile "/tmp/app.jar" and entry "res/a.txt" this yields
		// jar:file:/tmp/app.jar!/res/a.txt.
		String file = "file:" + jarFile + "!/" + jarEntryName;
		return new URL("jar", null, file);
	}

	public static URL getJarURL(Class<?> cl) throws InternalError {
		URL url;
		try {
			ProtectionDomain protectionDomain = cl.getProtectionDomain();
			CodeSource codeSource = protectionDomain.getCodeSource();
			url = codeSource.getLocation();
			String path = url.getPath();
			// A path without a leading slash gets one, and the rebuilt URL keeps only protocol,
			// host and path.
			if (!path.startsWith("/")) {
				url = new URL(url.getProtocol(), url.getHost(), "/" + path);
			}
		} catch (Exception e) {
			// Any failure, such as a null code source, is rethrown as InternalError that keeps
			// only the message.
			throw new InternalError(e.getMessage());
		}
		assert url != null : "Should throw an exception if a problem occurs";
		return url;
	}

	public static ResourceClassLoader getResourceClassLoader(Class<?> cl) throws IllegalArgumentException, IOException {
		IResourceLoader resourceLoader = getResourceLoader(cl);
		return new ResourceClassLoader(resourceLoader);
	}

	public static IResourceLoader getResourceLoader(URL jarURL) throws IllegalArgumentException, IOException {
		DebugBox.predicateNotNull(jarURL);
		// A non-file URL fails here with IllegalArgumentException, before any file is touched.
		DebugBox.predicate(hasFileProtocol(jarURL));
		// The URL's path is decoded, so a folder whose name has a space or a non-ASCII letter is
		// found.
		File file = new File(URI.create(jarURL.toString()));
		// Everything that is not a directory, including a missing path, goes to JarLoader.
		if (file.isDirectory()) { // False if the file doesn't exist
			return new FileLoader(file);
		} else {
			return new JarLoader(file);
		}
	}

	public static IResourceLoader getResourceLoader(Class<?> cl) throws IllegalArgumentException, IOException {
		DebugBox.predicateNotNull(cl);
		// Web Start is checked first, so the code-source location is never consulted there.
		if (CVS_JNLP.isRunning()) {
			return new JNLPLoader(cl.getClassLoader());
		}
		URL url = getJarURL(cl);
		if (hasFileProtocol(url)) {
			return getResourceLoader(url);
		}
		throw new IOException("Unhandled protocol");
	}

	public static IResourceLoader getResourceLoader() throws IllegalArgumentException, IOException {
		Class<?> cl = CVS_Reflection.getCallerClass();
		return getResourceLoader(cl);
	}

	public static void workOnResource(Class<?> cl, String classPath, String resourceName, Consumer<InputStream> consumer)
			throws IllegalArgumentException, Exception {
		DebugBox.predicateNotNull(cl);
		DebugBox.predicateNotNull(resourceName);

		// Get the resource loader
		try (final IResourceLoader loader = getResourceLoader(cl)) {
			assert loader != null : "Should throw an exception if a problem occurs";

			// Get the input stream
			final File innerFile = createFileLocation(classPath, resourceName);
			// Try-with-resources closes the stream before the loader, also when the consumer
			// throws.
			try (final InputStream is = loader.openResource(innerFile)) {
				// Let the consumer work on the stream
				consumer.accept(is);
			}
		}
	}

}

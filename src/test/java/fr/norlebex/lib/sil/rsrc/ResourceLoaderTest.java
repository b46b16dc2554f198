/*
 * Tests the resource loaders that CVS_Jar picks for a class-path location. A folder URL gets a
 * FileLoader and a jar URL gets a JarLoader. Each reads the same relative name from its own
 * content. A ResourceBundle loads through a ResourceClassLoader over the jar. A missing file is
 * reported by fileExists and by FileNotFoundException. A second test reads from a folder whose
 * name holds a space.
 */
package fr.norlebex.lib.sil.rsrc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fr.norlebex.lib.sil.CVS_Jar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourceLoaderTest {

	/**
	 * Reads a whole resource as UTF-8 text and closes the stream.
	 */
	static String read(IResourceLoader loader, String name) throws Exception {
		try (InputStream is = loader.openResource(new File(name))) {
			return new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void readsFromFolderAndJar(@TempDir Path tmp) throws Exception {
		Path dir = Files.createDirectories(tmp.resolve("classes/i18n"));
		Files.writeString(dir.resolve("t_fr.properties"), "hello=bonjour");
		File jar = tmp.resolve("app.jar").toFile();
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
			// The jar entry has the same relative name as the folder's file but another value, so
			// each read shows which source it came from.
			out.putNextEntry(new JarEntry("i18n/t_fr.properties"));
			out.write("hello=salut".getBytes(StandardCharsets.UTF_8));
		}

		try (IResourceLoader folder = CVS_Jar.getResourceLoader(tmp.resolve("classes").toUri().toURL());
				IResourceLoader inJar = CVS_Jar.getResourceLoader(jar.toURI().toURL())) {
			assertInstanceOf(FileLoader.class, folder);
			assertInstanceOf(JarLoader.class, inJar);
			assertEquals("hello=bonjour", read(folder, "i18n/t_fr.properties"));
			assertEquals("hello=salut", read(inJar, "i18n/t_fr.properties"));

			// The bundle name with the French locale resolves to i18n/t_fr.properties, which is
			// found in the jar.
			ResourceBundle rb = ResourceBundle.getBundle("i18n/t", Locale.FRENCH, new ResourceClassLoader(inJar));
			assertEquals("salut", rb.getString("hello"));

			assertFalse(folder.fileExists(new File("i18n/none.properties")));
			assertThrows(FileNotFoundException.class, () -> read(folder, "i18n/none.properties"));
			assertThrows(FileNotFoundException.class, () -> read(inJar, "i18n/none.properties"));
		}
	}

	@Test
	void readsFromFolderWithASpaceInItsName(@TempDir Path tmp) throws Exception {
		Path dir = Files.createDirectories(tmp.resolve("my classes"));
		Files.writeString(dir.resolve("t.properties"), "hello=hi");
		try (IResourceLoader folder = CVS_Jar.getResourceLoader(dir.toUri().toURL())) {
			assertEquals("hello=hi", read(folder, "t.properties"));
		}
	}
}

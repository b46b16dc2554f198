/*
 * Callback that writes an entry's initial content into the given stream.
 */
package fr.norlebex.lib.sil.cache.file;

import java.io.IOException;
import java.io.OutputStream;

public interface ICacheStreamInitier {
	void initStreamContent(OutputStream os) throws IOException;

}

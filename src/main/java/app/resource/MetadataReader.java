/*
 * Reads a list of metadata entries from a serialized stream by letting
 * MetadataCollection.readExternal fill a list it is given.
 */
package app.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.metadata.MetadataCollection;

public final class MetadataReader {
	public static final Logger LOGGER = Logger.getLogger(MetadataReader.class.getName());

	/**
	 * A null stream gives an empty list; an empty result or an IOException throws
	 * IllegalStateException. Past the null check the stream is closed: through the
	 * ObjectInputStream when one was created, which also closes the input, and directly otherwise.
	 * Failures while closing are only logged.
	 */
	public static List readMetadata(InputStream input) {
		if (input == null) {
			return Collections.emptyList();
		}
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(input);
			MetadataCollection externalizable = new MetadataCollection();
			List metadata = new ArrayList();
			externalizable.metadata = metadata;
			externalizable.readExternal(ois);
			if (metadata.isEmpty()) {
				throw new IllegalStateException("Empty metadata");
			}
			return metadata;
		} catch (IOException e) {
			throw new IllegalStateException("Unable to parse metadata file", e);
		} finally {
			try {
				if (ois != null) {
					ois.close();
				} else {
					input.close();
				}
			} catch (IOException e) {
				LOGGER.log(Level.WARNING, "Error closing input stream (ignored)", e);
			}
		}
	}
}

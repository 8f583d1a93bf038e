/*
 * Opens a classpath resource relative to this class's package, or from the classpath root for a
 * name with a leading slash. When the resource is absent, it logs a warning and returns null to
 * the caller.
 */
package app.resource;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.metadata.StreamLoader;

public final class ResourceOpener implements StreamLoader {
	public static final Logger LOGGER = Logger.getLogger(ResourceOpener.class.getName());

	@Override
	public final InputStream openResource(String name) {
		InputStream result = ResourceOpener.class.getResourceAsStream(name);
		if (result == null) {
			LOGGER.log(Level.WARNING, "File " + name + " not found");
		}
		return result;
	}
}

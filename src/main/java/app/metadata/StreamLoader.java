package app.metadata;

import java.io.InputStream;

/** Opens a named resource as a stream; returns null when there is none. */
public interface StreamLoader {
    InputStream openResource(String name);
}

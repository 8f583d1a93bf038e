package sources;

import app.loader.SourceLoader;

import buffers.StreamBuffer;

/**
 * A source of input streams: the buffer its streams are queued in until they are read. As a
 * loader, opener is what opens each stream (null when streams are only queued).
 */
public class StreamSource implements SourceLoader {
    public final StreamBuffer buffer = new StreamBuffer();
    public final Object opener;

    public StreamSource() {
        this(null);
    }

    public StreamSource(Object opener) {
        this.opener = opener;
    }
}

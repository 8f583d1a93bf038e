package sources;

import buffers.StreamBuffer;

/** A source of input streams: the buffer its streams are queued in until they are read. */
public class StreamSource {
    public final StreamBuffer buffer = new StreamBuffer();
}

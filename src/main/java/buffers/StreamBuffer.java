package buffers;

import java.io.InputStream;
import java.util.ArrayDeque;

/** Input streams waiting to be read, oldest first. */
public final class StreamBuffer {
    public final ArrayDeque<InputStream> queue = new ArrayDeque<>();
}

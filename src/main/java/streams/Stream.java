package streams;

import java.io.IOException;

/** Data that is opened when needed and closed when done. */
public interface Stream {
    Object open() throws IOException;

    void close();
}

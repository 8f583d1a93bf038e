package app.data;

import java.io.IOException;

/** A source of one piece of text data (a key or a file's contents) that is released when done. */
public interface DataSource {
    /** The data, read now. */
    String getData() throws IOException;

    /** Frees what the source holds; afterwards getData may fail. */
    void release();
}

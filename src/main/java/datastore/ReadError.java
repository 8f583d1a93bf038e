package datastore;

import java.io.IOException;

/** Stored data could not be read: it is corrupt. */
public class ReadError extends IOException {
    public ReadError(String message, Throwable cause) {
        super(message, cause);
    }
}

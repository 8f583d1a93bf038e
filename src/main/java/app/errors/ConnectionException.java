package app.errors;

import java.io.IOException;

/** A failure of the server link itself, reported to the link's handler. */
public class ConnectionException extends IOException {
    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}

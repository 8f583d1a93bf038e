package app.errors;

/** The server could not be reached at all (e.g. its host name does not resolve). */
public class NoConnectionException extends ConnectionException {
    public NoConnectionException(Throwable cause) {
        super("No connection: " + cause.getMessage(), cause);
    }
}

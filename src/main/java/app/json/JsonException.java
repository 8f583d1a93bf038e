package app.json;

/** A value could not be written as JSON. */
public final class JsonException extends Exception {
    public JsonException(Throwable cause) {
        super(cause);
    }
}

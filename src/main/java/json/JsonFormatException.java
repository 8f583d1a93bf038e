package json;

/** A text that is not the JSON it was read as, or a field missing or of another type. */
public final class JsonFormatException extends Exception {
    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonFormatException(String message) {
        super(message);
    }
}

package app.encoding;

/** A message that could not be encoded; code tells which step failed. */
public class EncodingException extends RuntimeException {
    public final int code;

    public EncodingException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}

package errors;

/** An unchecked error whose message is formatted from a pattern and arguments. */
public class FormattedException extends RuntimeException {
    public FormattedException(Throwable cause, String format, Object... args) {
        super(String.format(format, args), cause);
    }
}

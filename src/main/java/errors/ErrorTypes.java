package errors;

import java.io.IOException;
import java.util.concurrent.CancellationException;

/**
 * Sorts errors for logging: type 1 is a cancelled request, type 4 a failed connection (not worth
 * logging: the app reconnects on its own), 0 anything else.
 */
public final class ErrorTypes {
    public static final int OTHER = 0;
    public static final int CANCELLED = 1;
    public static final int CONNECTION = 4;

    private ErrorTypes() {
    }

    public static int of(Throwable error) {
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof CancellationException || cause instanceof InterruptedException) {
                return CANCELLED;
            }
            if (cause instanceof IOException) {
                return CONNECTION;
            }
        }
        return OTHER;
    }

    /** The same as of. */
    public static int typeOf(Throwable error) {
        return of(error);
    }

    /** Whether the error is one that is not logged (a failed connection). */
    public static boolean isIgnored(Throwable error) {
        return of(error) == CONNECTION;
    }
}

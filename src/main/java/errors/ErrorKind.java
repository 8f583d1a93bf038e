package errors;

import java.io.IOException;

/** Sorts errors: kind 1 is a connection failure, 0 anything else. */
public final class ErrorKind {
    private ErrorKind() {
    }

    public static int of(Throwable error) {
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof IOException) {
                return 1;
            }
        }
        return 0;
    }
}

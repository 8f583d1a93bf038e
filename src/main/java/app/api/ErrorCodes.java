package app.api;

import app.errors.ConnectionException;

import java.io.IOException;

/**
 * An error of a request to the server, with its class as a code: 1 cancelled by the app, 2 no
 * signed-in session to send it on, 3 the link failed while it was pending, 4 no link at all.
 * classify() gives the code of any Throwable (0 when it is none of these).
 */
public final class ErrorCodes extends RuntimeException {
    public static final int CANCELLED = 1;
    public static final int NOT_SIGNED_IN = 2;
    public static final int LINK_FAILED = 3;
    public static final int NO_CONNECTION = 4;

    public final int code;

    public ErrorCodes(int code) {
        super(describe(code));
        this.code = code;
    }

    private static String describe(int code) {
        switch (code) {
            case CANCELLED:
                return "Request cancelled";
            case NOT_SIGNED_IN:
                return "No signed-in session";
            case LINK_FAILED:
                return "Connection failed";
            case NO_CONNECTION:
                return "No connection";
            default:
                return "Request failed (" + code + ")";
        }
    }

    public static int codeOf(Throwable error) {
        return classify(error);
    }

    /** The code of the first ErrorCodes in the cause chain; link and I/O failures count as 3 and 4. */
    public static int classify(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof ErrorCodes) {
                return ((ErrorCodes) t).code;
            }
            if (t instanceof ConnectionException) {
                return LINK_FAILED;
            }
            if (t instanceof IOException) {
                return NO_CONNECTION;
            }
        }
        return 0;
    }

    /** A cancelled request is not an error worth showing. */
    public static boolean isIgnorable(Throwable error) {
        return classify(error) == CANCELLED;
    }

    /** Link and connection failures may succeed when tried again. */
    public static boolean isRetryable(Throwable error) {
        int code = classify(error);
        return code == LINK_FAILED || code == NO_CONNECTION;
    }
}

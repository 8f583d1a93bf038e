package app.util;

/**
 * Verification results travel as an int: the result kind's position + 1, with 0 meaning no result.
 * resolve() gives the position back (0 for the first kind); it must not be given 0.
 */
public final class ErrorCodeResolver {
    private ErrorCodeResolver() {
    }

    public static int resolve(int result) {
        if (result == 0) {
            throw new IllegalArgumentException("No verification result to resolve");
        }
        return result - 1;
    }
}

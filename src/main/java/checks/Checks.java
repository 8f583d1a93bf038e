package checks;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    /** The reference itself; null throws NullPointerException with the message. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** The reference itself; null throws NullPointerException. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** The same check as checkNotNull, under the names some callers use. */
    public static <T> T require(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T check(T reference) {
        return checkNotNull(reference);
    }

    /** The reference itself; null throws NullPointerException with the message. */
    public static <T> T notNullWithMessage(T reference, String message) {
        return checkNotNull(reference, message);
    }

    /** The reference itself; null throws NullPointerException naming it. */
    public static <T> T notNull(T reference, String name) {
        return checkNotNull(reference, name + " must not be null");
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalArgumentException when value is negative; returns it otherwise. */
    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /** Throws IllegalArgumentException with message when condition is false. */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}

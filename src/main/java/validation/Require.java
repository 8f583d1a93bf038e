package validation;

/** Argument checks. */
public final class Require {
    private Require() {
    }

    /** The value itself; null throws NullPointerException. */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

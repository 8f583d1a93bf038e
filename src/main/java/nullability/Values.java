package nullability;

/** Null checks on values the code relies on. */
public final class Values {
    private Values() {
    }

    /** The value itself; null throws NullPointerException. */
    public static <T> T check(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

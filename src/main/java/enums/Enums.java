package enums;

/** Enum values kept as ints (1 + ordinal; 0 stands for null). */
public final class Enums {
    private Enums() {
    }

    /** The ordinal of an int-kept enum value; 0 (null) throws NullPointerException. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}

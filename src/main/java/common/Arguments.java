package common;

/** Checks of method arguments. */
public final class Arguments {
    private Arguments() {
    }

    /** The text itself; fails with IllegalArgumentException when it is null or empty. */
    public static String requireNotEmpty(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }
}

package app.util;

/** String helpers. */
public final class Strings {
    private Strings() {
    }

    /** The parts joined in order, a null part as "null". */
    public static String concat(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            out.append(part);
        }
        return out.toString();
    }

    /** Whether the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A builder that starts with start. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}

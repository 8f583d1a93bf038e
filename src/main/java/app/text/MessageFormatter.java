package app.text;

/** Builds message texts by joining fixed text and caller values in order. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Joins the parts in order, with nothing between them. */
    public static String join(String... parts) {
        return concat(parts);
    }

    /** Joins the parts in order, with nothing between them; a null part reads "null". */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Joins the parts in order, with nothing between them (same as concat). */
    public static String format(String... parts) {
        return concat(parts);
    }

    /** Places the value between a prefix and a suffix. */
    public static String wrap(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}

package support;

/**
 * Small helpers for hashCode and toString.
 */
public final class SupportUtils {
    private SupportUtils() {
    }

    /** Hash of an int id, the id itself. */
    public static int hashValue(int value) {
        return value;
    }

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

package app.util;

import java.util.List;

/** Small text helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether text is non-null and holds something other than blanks. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** The items' texts joined with commas (the form that split(",") reads back). */
    public static String join(List items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}

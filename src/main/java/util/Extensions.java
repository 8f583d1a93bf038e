package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.function.Function;

/** Small collection and text helpers. */
public final class Extensions {
    private Extensions() {
    }

    /** Each item mapped, in order, into a new ArrayList. */
    public static ArrayList<Object> mapToArrayList(Collection<?> items, Function<Object, Object> mapper) {
        ArrayList<Object> result = new ArrayList<>(items.size());
        for (Object item : items) {
            result.add(mapper.apply(item));
        }
        return result;
    }

    /** The text with its first letter upper case; null and empty texts are returned as they are. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** True when the text has a character other than white space. */
    public static boolean hasText(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }
}

package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** Small helpers for texts and lists. */
public final class Utils {
    private Utils() {
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : Collections.emptyList();
    }

    /** Whether the text has any character. */
    public static boolean hasValue(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** A new list of each element mapped. */
    public static <T, R> ArrayList<R> map(List<T> list, Function<? super T, ? extends R> mapper) {
        ArrayList<R> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(mapper.apply(item));
        }
        return result;
    }
}

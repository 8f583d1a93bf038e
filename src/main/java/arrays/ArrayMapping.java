package arrays;

import java.util.function.ToIntFunction;

/** Array helpers. */
public final class ArrayMapping {
    private ArrayMapping() {
    }

    /** Maps each element to an int, in order. */
    public static <T> int[] mapToInt(T[] items, ToIntFunction<T> mapper) {
        int[] result = new int[items.length];
        for (int index = 0; index < items.length; index++) {
            result[index] = mapper.applyAsInt(items[index]);
        }
        return result;
    }
}

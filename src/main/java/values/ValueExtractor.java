package values;

import java.util.function.Supplier;

/** Reads the current value of an input (a Supplier such as an order's value source); null for none. */
public final class ValueExtractor {
    private ValueExtractor() {
    }

    public static Object valueOf(Object source) {
        return source == null ? null : ((Supplier) source).get();
    }
}

package app.values;

/** Reading order inputs as they stand. */
public final class ValueHolders {
    private ValueHolders() {
    }

    /** The input's current value; null before anything was set. */
    public static Object valueOf(ValueSource source) {
        return source.get();
    }
}

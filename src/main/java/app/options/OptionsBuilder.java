package app.options;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

/** A changeable option set, to be frozen with {@link CaptureMode#from}. */
public final class OptionsBuilder extends CaptureMode {
    private OptionsBuilder(TreeMap<OptionKey, Map<ResultSource, Object>> values) {
        super(values);
    }

    public static OptionsBuilder create() {
        return new OptionsBuilder(new TreeMap<>());
    }

    /** A builder starting from every key, priority and value of options. */
    public static OptionsBuilder copyOf(Options options) {
        return new OptionsBuilder(copyValues(options));
    }

    /** Sets value for key under priority, replacing any value set under that same priority. */
    public void put(OptionKey key, ResultSource priority, Object value) {
        values.computeIfAbsent(key, k -> new EnumMap<>(ResultSource.class)).put(priority, value);
    }
}

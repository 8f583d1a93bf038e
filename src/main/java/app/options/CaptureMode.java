/*
 * Holds options as a sorted map from OptionKey to a per-priority EnumMap and answers Options
 * queries from it. get finds the key's highest priority with priorityOf, then reads that slot with
 * getWithPriority. from builds a fresh snapshot through copyValues, and OptionsBuilder uses the
 * same map layout and adds put. Lookups of absent keys or priorities throw
 * IllegalArgumentException rather than return null.
 */
package app.options;

import io.reactivex.rxjava3.functions.Function;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** An unchangeable option set: each key maps to its values by priority. */
public class CaptureMode implements Status {
    /** The shared empty set. */
    public static final CaptureMode EMPTY = new CaptureMode(new TreeMap<>());

    /**
     * Package-private so OptionsBuilder can write into it. The TreeMap orders keys by their id
     * strings, which sets the order of keys() and visit.
     */
    final TreeMap<OptionKey, Map<ResultSource, Object>> values;

    CaptureMode(TreeMap<OptionKey, Map<ResultSource, Object>> values) {
        this.values = values;
    }

    /** A frozen copy of options. */
    public static CaptureMode from(Options options) {
        return new CaptureMode(copyValues(options));
    }

    /**
     * New outer and inner maps are built, but the option values themselves are the same objects as
     * in options.
     */
    static TreeMap<OptionKey, Map<ResultSource, Object>> copyValues(Options options) {
        TreeMap<OptionKey, Map<ResultSource, Object>> copy = new TreeMap<>();
        for (OptionKey key : options.keys()) {
            Map<ResultSource, Object> byPriority = new EnumMap<>(ResultSource.class);
            for (ResultSource priority : options.prioritiesOf(key)) {
                byPriority.put(priority, options.getWithPriority(key, priority));
            }
            copy.put(key, byPriority);
        }
        return copy;
    }

    @Override
    public boolean contains(OptionKey key) {
        return values.containsKey(key);
    }

    @Override
    public Object get(OptionKey key) {
        // Example: a key set under REQUIRED and OPTIONAL resolves to REQUIRED, so its REQUIRED
        // value is returned.
        return getWithPriority(key, priorityOf(key));
    }

    @Override
    public Object getOrDefault(OptionKey key, Object fallback) {
        return contains(key) ? get(key) : fallback;
    }

    @Override
    public Object getWithPriority(OptionKey key, ResultSource priority) {
        Map<ResultSource, Object> byPriority = values.get(key);
        if (byPriority == null || !byPriority.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return byPriority.get(priority);
    }

    @Override
    public ResultSource priorityOf(OptionKey key) {
        Map<ResultSource, Object> byPriority = values.get(key);
        if (byPriority == null || byPriority.isEmpty()) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        // EnumMap keys run in declaration order, so the first is the highest priority.
        return byPriority.keySet().iterator().next();
    }

    @Override
    public Set<ResultSource> prioritiesOf(OptionKey key) {
        Map<ResultSource, Object> byPriority = values.get(key);
        // Both this set and the one from keys() are read-only views, so for an OptionsBuilder they
        // also show keys and priorities put later.
        return byPriority == null ? Collections.emptySet() : Collections.unmodifiableSet(byPriority.keySet());
    }

    @Override
    public Set<OptionKey> keys() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public void visit(Function<? super OptionKey, ?> visitor) {
        for (OptionKey key : values.keySet()) {
            // Checked throwables from the rxjava Function are wrapped in RuntimeException, and
            // unchecked ones are rethrown unchanged. The first failure stops the walk, and the
            // visitor's return value is ignored.
            try {
                visitor.apply(key);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
    }
}

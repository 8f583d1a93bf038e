// Stand-in for CameraX's OptionsBundle (CameraX is not on the class path).
package cameraconfig;

import app.options.CaptureMode;
import app.options.OptionKey;
import app.options.Options;
import app.options.ResultSource;
import java.util.Set;
import io.reactivex.rxjava3.functions.Function;
import matching.KeyMatcher;

/** An option set over app.options values; frozen when made with {@link #from}. */
public class OptionsStore implements OptionSet {
    final Options values;

    OptionsStore(Options values) {
        this.values = values;
    }

    /** A frozen copy of options. */
    public static OptionsStore from(OptionSet options) {
        return new OptionsStore(CaptureMode.from(options));
    }

    /** The value of key; throws IllegalArgumentException when the key is absent. */
    public Object getOptionOrNull(OptionKey key) {
        return values.get(key);
    }

    @Override
    public void forwardSubscriber(KeyMatcher matcher) {
        for (OptionKey key : values.keys()) {
            if (!matcher.onOptionMatched(key)) {
                return;
            }
        }
    }

    @Override
    public boolean contains(OptionKey key) {
        return values.contains(key);
    }

    @Override
    public Object get(OptionKey key) {
        return values.get(key);
    }

    @Override
    public Object getOrDefault(OptionKey key, Object fallback) {
        return values.getOrDefault(key, fallback);
    }

    @Override
    public Object getWithPriority(OptionKey key, ResultSource priority) {
        return values.getWithPriority(key, priority);
    }

    @Override
    public ResultSource priorityOf(OptionKey key) {
        return values.priorityOf(key);
    }

    @Override
    public Set<ResultSource> prioritiesOf(OptionKey key) {
        return values.prioritiesOf(key);
    }

    @Override
    public Set<OptionKey> keys() {
        return values.keys();
    }

    @Override
    public void visit(Function<? super OptionKey, ?> visitor) {
        values.visit(visitor);
    }
}

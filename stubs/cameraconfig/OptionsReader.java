// Stand-in for CameraX's ReadableConfig (CameraX is not on the class path).
package cameraconfig;

import app.options.OptionKey;
import app.options.ResultSource;
import java.util.Set;
import matching.KeyMatcher;

/** Reads options from a backing option set (see configdefaults.OptionDefaults). */
public interface OptionsReader {
    OptionSet getBackingStore();

    void forwardSubscriber(KeyMatcher matcher);

    Set<?> getSupportedKeys();

    Object findOption(OptionKey key, ResultSource priority);

    /** Throws IllegalArgumentException when the key is absent. */
    Object getOptionOrNull(OptionKey key);

    /** The value of key, or fallback when absent. */
    Object replaceOption(OptionKey key, Object fallback);

    boolean containsOption(OptionKey key);

    Set<?> getOptionValues(OptionKey key);

    ResultSource findOptionWithDefault(OptionKey key);
}

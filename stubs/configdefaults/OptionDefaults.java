// Stand-in for CameraX's ReadableConfig default methods (CameraX is not on the class path).
package configdefaults;

import app.options.OptionKey;
import app.options.ResultSource;
import cameraconfig.OptionsReader;
import java.util.Set;

/** Option reads answered by the reader's backing store. */
public final class OptionDefaults {
    private OptionDefaults() {
    }

    public static Set<OptionKey> supportedKeys(OptionsReader reader) {
        return reader.getBackingStore().keys();
    }

    public static Object find(OptionsReader reader, OptionKey key, ResultSource priority) {
        return reader.getBackingStore().getWithPriority(key, priority);
    }

    public static Object getOrNull(OptionsReader reader, OptionKey key) {
        return reader.getBackingStore().get(key);
    }

    public static Object getOrDefault(OptionsReader reader, OptionKey key, Object fallback) {
        return reader.getBackingStore().getOrDefault(key, fallback);
    }

    public static boolean contains(OptionsReader reader, OptionKey key) {
        return reader.getBackingStore().contains(key);
    }

    public static Set<ResultSource> values(OptionsReader reader, OptionKey key) {
        return reader.getBackingStore().prioritiesOf(key);
    }

    public static ResultSource findWithDefault(OptionsReader reader, OptionKey key) {
        return reader.getBackingStore().priorityOf(key);
    }
}

// Stand-in for CameraX's OptionsBundle (CameraX is not on the class path): a set of capture options by key.
package D;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Capture options by key. */
public class T_2 {
    protected final Map<Object, Object> options = new LinkedHashMap<>();

    /** A fixed copy of the options of source. */
    public static T_2 a(T_2 source) {
        T_2 copy = new T_2();
        copy.options.putAll(source.options);
        return copy;
    }

    /** The options, read only. */
    public Map<Object, Object> options() {
        return Collections.unmodifiableMap(options);
    }
}

// Stand-in for lifecycle's CreationExtras (lifecycle-viewmodel 2.5+, newer than the 2.3.1 on the class path).
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values a view model factory may read when it creates a view model, by key. */
public class ModelExtras {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    /** The value under key, or null when none is set. */
    public Object get(Object key) {
        return values.get(key);
    }
}

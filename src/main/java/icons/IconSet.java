package icons;

import app.places.IntKey;

import java.util.Collections;
import java.util.Map;

/** A controller's icons by name ("CROSS", "ARROW_LEFT"), taken from the route's lookup. */
public final class IconSet {
    private final Map<String, Object> lookup;

    public IconSet(Map<String, Object> lookup) {
        this.lookup = lookup != null ? lookup : Collections.emptyMap();
    }

    /** The icon under this name; an int resource is wrapped in an IntKey, an unknown name gives null. */
    public IntKey get(String name) {
        Object icon = lookup.get(name);
        if (icon instanceof Integer) {
            return new IntKey((Integer) icon);
        }
        return (IntKey) icon;
    }

    /** The same as get, under the name screen bindings use. */
    public IntKey getIcon(String name) {
        return get(name);
    }
}

package app.prefs;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

/** Default values of preference maps, chosen by kind: 0 gives a new empty map. */
public final class MapDefaults implements Supplier<Object> {
    public final int kind;

    public MapDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new LinkedHashMap<String, Object>();
            default:
                throw new IllegalStateException("MapDefaults kind " + kind);
        }
    }
}

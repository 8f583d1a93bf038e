// Stand-in for CameraX's DeviceQuirks (CameraX is not on the class path).
package quirks;

import java.util.ArrayList;
import java.util.List;

/** The preview quirks of this device. */
public final class KnownQuirks {
    public static final KnownQuirks all = new KnownQuirks();

    private final List<Object> quirks = new ArrayList<>();

    private KnownQuirks() {
        if (SurfaceViewQuirk.applies()) {
            quirks.add(new SurfaceViewQuirk());
        }
        if (SurfaceLayerQuirk.applies()) {
            quirks.add(new SurfaceLayerQuirk());
        }
    }

    /** The quirk of that class, or null when the device lacks it. */
    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}

/*
 * Builds select-on-map screen parts on demand for a lazy holder, with each instance fixed to one
 * kind; only kind 6 yields a part, a new MapController bound to the activity.
 */
package screens;

import base.MapController;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the select-on-map screen, one per kind (6: its map). */
public final class SelectOnMapProvider implements Function0<Object> {
    public final PassengerSelectOnMapActivity activity;
    public final int kind;

    public SelectOnMapProvider(PassengerSelectOnMapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds outside 0 to 7 throw IllegalArgumentException, while in-range kinds other than 6,
        // e.g. 2, throw IllegalStateException below.
        if (kind < 0 || kind > 7) {
            throw ScreenParts.unknown("SelectOnMapProvider", kind);
        }
        switch (kind) {
            case 6:
                // Each call builds a fresh controller; nothing here caches it.
                return new MapController(activity);
            default:
                throw ScreenParts.notBuilt("SelectOnMapProvider", kind);
        }
    }
}

package screens;

import base.MapController;
import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

import kotlin.jvm.functions.Function0;

/**
 * The lazily built parts of the select-on-map screen, one per kind: 0 the address line, 1 the title, 2 the
 * subtitle, 3 the address list, 4 the state (the pin's progress), 5 the confirm button, 6 its map.
 */
public final class SelectOnMapProvider implements Function0<Object> {
    public final PassengerSelectOnMapActivity activity;
    public final int kind;

    public SelectOnMapProvider(PassengerSelectOnMapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 7) {
            throw ScreenParts.unknown("SelectOnMapProvider", kind);
        }
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.select_on_map_address);
            case 1:
                return activity.findViewById(R.id.select_on_map_title);
            case 2:
                return activity.findViewById(R.id.select_on_map_subtitle);
            case 3:
                return activity.findViewById(R.id.select_on_map_addresses);
            case 4:
                return activity.findViewById(R.id.select_on_map_pin_progress);
            case 5:
                return activity.findViewById(R.id.select_on_map_confirm);
            case 6:
                return new MapController(activity);
            default:
                throw ScreenParts.notBuilt("SelectOnMapProvider", kind);
        }
    }
}

package screens;

import base.MapController;
import com.lanviren.taxi.passenger.view.PassengerTripActivity;
import com.lanviren.taxi.passenger.view.R;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the trip screen, one per kind: 4, 17, 18 its details, fare and status views, 5 its background, 12 its bottom panel, 13 its title, 15 its map. */
public final class TripProvider implements Function0<Object> {
    public final PassengerTripActivity activity;
    public final int kind;

    public TripProvider(PassengerTripActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 18) {
            throw ScreenParts.unknown("TripProvider", kind);
        }
        switch (kind) {
            case 4:
                return new TripDetailsView(activity.findViewById(R.id.trip_details));
            case 5:
                return activity.findViewById(R.id.trip_background);
            case 12:
                return activity.findViewById(R.id.trip_bottom_panel);
            case 13:
                return activity.findViewById(R.id.trip_title);
            case 15:
                return new MapController(activity);
            case 17:
                return new TripFareView(activity.findViewById(R.id.trip_fare));
            case 18:
                return new TripStatusView(activity.findViewById(R.id.trip_status));
            default:
                throw ScreenParts.notBuilt("TripProvider", kind);
        }
    }
}

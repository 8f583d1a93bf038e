package screens;

import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;
import com.lanviren.taxi.passenger.view.R;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the trip total screen, one per kind: 2 the amount due under the title. */
public final class TripTotalProvider implements Function0<Object> {
    public final PassengerTripTotalActivity activity;
    public final int kind;

    public TripTotalProvider(PassengerTripTotalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 12) {
            throw ScreenParts.unknown("TripTotalProvider", kind);
        }
        if (kind == 2) {
            return activity.findViewById(R.id.trip_total_subtitle);
        }
        throw ScreenParts.notBuilt("TripTotalProvider", kind);
    }
}

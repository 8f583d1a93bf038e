package screens;

import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.R;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the rate-trip screen, one per kind: 0 the stars the trip is rated with. */
public final class RateTripProvider implements Function0<Object> {
    public final PassengerRateTripActivity activity;
    public final int kind;

    public RateTripProvider(PassengerRateTripActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 12) {
            throw ScreenParts.unknown("RateTripProvider", kind);
        }
        if (kind == 0) {
            return activity.findViewById(R.id.rate_trip_rating);
        }
        throw ScreenParts.notBuilt("RateTripProvider", kind);
    }
}

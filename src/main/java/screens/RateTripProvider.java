package screens;

import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.R;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the rate-trip screen, one per kind: 0 the stars the trip is rated with, 1 the comment field, 2 the submit button;
 * 3 to 6 the payment's amount, method, details and note, 7 Trip details. */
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
        if (kind == 1) {
            return activity.findViewById(R.id.rate_trip_comment);
        }
        if (kind == 2) {
            return activity.findViewById(R.id.rate_trip_submit);
        }
        if (kind <= 7) {
            return activity.findViewById(new int[] {R.id.rate_trip_amount, R.id.rate_trip_method, R.id.rate_trip_details, R.id.rate_trip_note,
                    R.id.rate_trip_trip_details}[kind - 3]);
        }
        throw ScreenParts.notBuilt("RateTripProvider", kind);
    }
}

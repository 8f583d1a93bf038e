package screens;

import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;
import com.lanviren.taxi.passenger.view.R;

import kotlin.jvm.functions.Function0;

/**
 * The lazily built parts of the trip total screen, one per kind: 2 the amount due under the title, 4 what is paid
 * (a list), 5 the pay button, 7 the payment method, 8 the payment's error, 10 the button that changes the payment method, 11 Trip details.
 */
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
        if (kind == 4) {
            return activity.findViewById(R.id.trip_total_payments);
        }
        if (kind == 5) {
            return activity.findViewById(R.id.trip_total_pay);
        }
        if (kind == 7) {
            return activity.findViewById(R.id.trip_total_payment);
        }
        if (kind == 8) {
            return activity.findViewById(R.id.trip_total_error);
        }
        if (kind == 10) {
            return activity.findViewById(R.id.trip_total_change);
        }
        if (kind == 11) {
            return activity.findViewById(R.id.trip_total_details);
        }
        throw ScreenParts.notBuilt("TripTotalProvider", kind);
    }
}

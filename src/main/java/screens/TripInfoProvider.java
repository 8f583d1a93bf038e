package screens;

import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;
import com.lanviren.taxi.passenger.view.R;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the trip info screen, one per kind: 0 the trip's cost, 1 the remove button, 2 the removal's confirm button;
 * 3 to 8 its route, times, tariff, driver, how it was paid and its payment state; 9 to 12 Cancel, Contact, Receipt and OK. */
public final class TripInfoProvider implements Function0<Object> {
    public final PassengerTripInfoActivity activity;
    public final int kind;

    public TripInfoProvider(PassengerTripInfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 22) {
            throw ScreenParts.unknown("TripInfoProvider", kind);
        }
        if (kind == 0) {
            return activity.findViewById(R.id.trip_info_cost);
        }
        if (kind == 1) {
            return activity.findViewById(R.id.trip_info_delete);
        }
        if (kind == 2) {
            return activity.findViewById(R.id.trip_info_confirm_delete);
        }
        if (kind <= 12) {
            return activity.findViewById(new int[] {R.id.trip_info_route, R.id.trip_info_times, R.id.trip_info_tariff, R.id.trip_info_driver,
                    R.id.trip_info_payment, R.id.trip_info_paid, R.id.trip_info_cancel, R.id.trip_info_contact, R.id.trip_info_receipt,
                    R.id.trip_info_ok}[kind - 3]);
        }
        throw ScreenParts.notBuilt("TripInfoProvider", kind);
    }
}

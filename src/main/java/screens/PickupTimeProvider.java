package screens;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerPickupTimeActivity;

import kotlin.jvm.functions.Function0;

/**
 * The lazily built parts of the pickup time screen, one per kind: 0 the title, 1 the chosen time, 2 the hint,
 * 3 the footer, 4 the now button (skip), 5 the later button (book the chosen time).
 */
public final class PickupTimeProvider implements Function0<Object> {
    public final PassengerPickupTimeActivity activity;
    public final int kind;

    public PickupTimeProvider(PassengerPickupTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 5) {
            throw ScreenParts.unknown("PickupTimeProvider", kind);
        }
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.pickup_time_title);
            case 1:
                return activity.findViewById(R.id.pickup_time_time);
            case 2:
                return activity.findViewById(R.id.pickup_time_hint);
            case 3:
                return activity.findViewById(R.id.pickup_time_footer);
            case 4:
                return activity.findViewById(R.id.button_now);
            default:
                return activity.findViewById(R.id.button_later);
        }
    }
}

/*
 * Builds order summary screen parts on demand for a lazy holder, with each instance fixed to one
 * kind; only kind 16 yields a part, a new MapController bound to the activity.
 */
package screens;

import base.MapController;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the order summary screen, one per kind (16: its map). */
public final class OrderSummaryProvider implements Function0<Object> {
    public final PassengerOrderSummaryActivity activity;
    public final int kind;

    public OrderSummaryProvider(PassengerOrderSummaryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds outside 0 to 22 throw IllegalArgumentException, while in-range kinds other than
        // 16, e.g. 3, throw IllegalStateException below.
        if (kind < 0 || kind > 22) {
            throw ScreenParts.unknown("OrderSummaryProvider", kind);
        }
        switch (kind) {
            case 16:
                // Each call builds a fresh controller; nothing here caches it.
                return new MapController(activity);
            default:
                throw ScreenParts.notBuilt("OrderSummaryProvider", kind);
        }
    }
}

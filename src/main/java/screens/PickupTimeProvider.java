/*
 * Answers a lazy holder's request for a pickup time screen part, with the kind fixed at
 * construction; invoke returns no part for any kind and always throws.
 */
package screens;

import com.lanviren.taxi.passenger.view.PassengerPickupTimeActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the pickup time screen, one per kind. */
public final class PickupTimeProvider implements Function0<Object> {
    public final PassengerPickupTimeActivity activity;
    public final int kind;

    public PickupTimeProvider(PassengerPickupTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 5 get an IllegalStateException below, and any other, e.g. 6 or -1, gets an
        // IllegalArgumentException, so the error type shows whether the kind itself was valid.
        if (kind < 0 || kind > 5) {
            throw ScreenParts.unknown("PickupTimeProvider", kind);
        }
        throw ScreenParts.notBuilt("PickupTimeProvider", kind);
    }
}

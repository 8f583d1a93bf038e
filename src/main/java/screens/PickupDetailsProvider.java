/*
 * Answers a lazy holder's request for a pickup details screen part, with the kind fixed at
 * construction; invoke returns no part for any kind and always throws.
 */
package screens;

import com.lanviren.taxi.passenger.view.PassengerPickupDetailsActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the pickup details screen, one per kind. */
public final class PickupDetailsProvider implements Function0<Object> {
    public final PassengerPickupDetailsActivity activity;
    public final int kind;

    public PickupDetailsProvider(PassengerPickupDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 2 get an IllegalStateException from the next line, and any other, e.g. 3 or
        // -1, gets an IllegalArgumentException, so the two error types separate a known part from
        // a bad kind.
        if (kind < 0 || kind > 2) {
            throw ScreenParts.unknown("PickupDetailsProvider", kind);
        }
        throw ScreenParts.notBuilt("PickupDetailsProvider", kind);
    }
}

/*
 * Answers a lazy holder's request for a rate-trip screen part, with the kind fixed at
 * construction; invoke returns no part for any kind and always throws.
 */
package screens;

import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the rate-trip screen, one per kind. */
public final class RateTripProvider implements Function0<Object> {
    public final PassengerRateTripActivity activity;
    public final int kind;

    public RateTripProvider(PassengerRateTripActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 12 get an IllegalStateException below, and any other, e.g. 13, gets an
        // IllegalArgumentException, so the error type shows whether the kind was valid.
        if (kind < 0 || kind > 12) {
            throw ScreenParts.unknown("RateTripProvider", kind);
        }
        throw ScreenParts.notBuilt("RateTripProvider", kind);
    }
}

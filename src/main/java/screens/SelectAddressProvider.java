/*
 * Answers a lazy holder's request for a select-address screen part, with the kind fixed at
 * construction; invoke returns no part for any kind and always throws.
 */
package screens;

import com.lanviren.taxi.passenger.view.PassengerSelectAddressActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the select-address screen, one per kind. */
public final class SelectAddressProvider implements Function0<Object> {
    public final PassengerSelectAddressActivity activity;
    public final int kind;

    public SelectAddressProvider(PassengerSelectAddressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kinds 0 and 1 count as known and get an IllegalStateException below; any other,
        // e.g. 2 or -1, gets an IllegalArgumentException, so the error type shows whether the kind
        // was valid.
        if (kind < 0 || kind > 1) {
            throw ScreenParts.unknown("SelectAddressProvider", kind);
        }
        throw ScreenParts.notBuilt("SelectAddressProvider", kind);
    }
}

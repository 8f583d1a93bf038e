/*
 * Lazy provider for the taxi options screen whose invoke throws on every path, never returning a
 * part.
 */
package screens;

import com.lanviren.taxi.passenger.view.PassengerTaxiOptionsActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the taxi options screen, one per kind. */
public final class TaxiOptionsProvider implements Function0<Object> {
    public final PassengerTaxiOptionsActivity activity;
    public final int kind;

    public TaxiOptionsProvider(PassengerTaxiOptionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Known kinds are 0 to 2: kind 3 gets the unknown-kind error, kind 1 the not-built one.
        if (kind < 0 || kind > 2) {
            throw ScreenParts.unknown("TaxiOptionsProvider", kind);
        }
        throw ScreenParts.notBuilt("TaxiOptionsProvider", kind);
    }
}

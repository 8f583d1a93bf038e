package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import app.config.DataWrapper;
import payment.AppSettings;

/**
 * Kind 1: a top-up fee found for the wallet, as the present Optional the fee consumer expects.
 * Kinds 7 and 8: the primary and the secondary setting of a card's wallet settings (a DataWrapper of
 * payment.AppSettings), each an Optional that is empty when the setting is null.
 */
public final class TripConfig implements Function<Object, Object> {
    public final int kind;

    public TripConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return Optional.of(value);
            case 7:
                return Optional.ofNullable(((AppSettings) ((DataWrapper) value).data).primary);
            case 8:
                return Optional.ofNullable(((AppSettings) ((DataWrapper) value).data).secondary);
            default:
                throw new IllegalStateException("Unknown TripConfig kind " + kind);
        }
    }
}

package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Kind 1: a top-up fee found for the wallet, as the present Optional the fee consumer expects. */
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
            default:
                throw new IllegalStateException("Unknown TripConfig kind " + kind);
        }
    }
}

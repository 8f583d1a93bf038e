package app.payment;

import app.core.UiEvent;
import app.payment.events.AddressEventType;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The address screen's event steps, chosen by kind: 11 keeps the typing events, 12 reads the typed
 * text, 13 keeps the taps on a hint.
 */
public final class StreamFunctions implements Predicate, Function {
    public final int kind;

    public StreamFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object event) {
        Enum type = ((UiEvent) event).type;
        switch (kind) {
            case 11:
                return type == AddressEventType.INPUT_CHANGED;
            case 13:
                return type == AddressEventType.ITEM_SELECTED;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object apply(Object event) {
        if (kind != 12) {
            throw new IllegalStateException("kind " + kind);
        }
        return (String) ((UiEvent) event).payload;
    }
}

package app.callbacks;

import app.inappmessaging.OrderBus;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;

/**
 * Callbacks on an order's bus, chosen by kind. Kind 28: an order was created from the draft, so no
 * input of the draft is left invalid.
 */
public final class BusCallback implements Consumer<Object> {
    public final OrderBus bus;
    public final int kind;

    public BusCallback(OrderBus bus, int kind) {
        this.bus = bus;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 28) {
            throw new IllegalStateException("BusCallback kind " + kind + " is unknown");
        }
        bus.keys = Collections.emptySet();
    }
}

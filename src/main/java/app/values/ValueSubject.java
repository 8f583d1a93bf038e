package app.values;

import app.inappmessaging.OrderBus;

/** A plain input of an order (seat count, notes, promo code ...), told apart by its key. */
public final class ValueSubject extends ValueSource {
    public ValueSubject(OrderBus bus, int key) {
        super(bus, key);
    }
}

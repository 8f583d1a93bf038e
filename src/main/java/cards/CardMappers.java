package cards;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Maps the result of a card flow, by kind: 1 turns the wallet screen's answer (a Boolean, whether
 * the order may go on) into an Optional; 14 passes on a location found near the asked one as the
 * lookup's result; 4 turns an order's record (app.messages.Booking) into its trip. As a predicate, 3
 * passes the payment updates of orders (payments.PaymentUpdate) among the order events.
 */
public final class CardMappers implements Function, Predicate<Object> {
    public final int kind;

    public CardMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return Optional.ofNullable((Boolean) value);
            case 4:
                return new trips.Trip((app.messages.Booking) value);
            default:
                return value;
        }
    }

    @Override
    public boolean test(Object value) {
        if (kind == 3) {
            return value instanceof payments.PaymentUpdate;
        }
        throw new IllegalStateException("CardMappers kind " + kind + " is not a predicate");
    }
}

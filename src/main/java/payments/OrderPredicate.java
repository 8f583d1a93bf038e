package payments;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

import trips.Trip;

/** Keeps what concerns one order, chosen by kind; kind 0 keeps the payment updates (PaymentUpdate) of the order. */
public final class OrderPredicate implements Predicate<Object> {
    public final Trip order;
    public final int kind;

    public OrderPredicate(Trip order, int kind) {
        this.order = order;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown OrderPredicate kind " + kind);
        }
        return Objects.equals(((PaymentUpdate) value).orderId, order.getTripId());
    }
}

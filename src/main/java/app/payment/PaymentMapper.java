package app.payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import payments.PaymentUpdate;

/**
 * The mapping steps of trip payments, chosen by kind: 19 turns an Optional into a Maybe (empty
 * when absent), 20 pairs a card id with its encrypted CVV, 21 takes the payment out of a
 * payment update.
 */
public final class PaymentMapper implements Function, BiFunction {
    public final int kind;

    public PaymentMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 19:
                return ((Optional) value).map(Maybe::just).orElseGet(Maybe::empty);
            case 21:
                return ((PaymentUpdate) value).payment;
            default:
                throw new IllegalStateException("Unknown PaymentMapper kind " + kind);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind != 20) {
            throw new IllegalStateException("Unknown PaymentMapper kind " + kind);
        }
        return new kotlin.Pair(first, second);
    }
}

package payments;

import dto.ApplePayConfig;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import model.Money;

import trips.Trip;

/**
 * The steps of an Apple Pay payment, chosen by kind: 0 (Stripe) and 3 (native) take the wallet's
 * token on as a Single, as both send the token itself; 2 (Stripe) and 4 (native) pay the amount
 * of the order with that token.
 */
public final class PaymentServiceFunction implements Function {
    public final TripPaymentService service;
    public final Money amount;
    public final ApplePayConfig config;
    public final Trip order;
    public final int kind;

    public PaymentServiceFunction(TripPaymentService service, int kind) {
        this(service, null, null, null, kind);
    }

    public PaymentServiceFunction(TripPaymentService service, Money amount, ApplePayConfig config, Trip order, int kind) {
        this.service = service;
        this.amount = amount;
        this.config = config;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object apply(Object token) {
        switch (kind) {
            case 0:
            case 3:
                return Single.just(token);
            case 2:
            case 4:
                return service.payWithApplePay(order, amount, token);
            default:
                throw new IllegalStateException("Unknown PaymentServiceFunction kind " + kind);
        }
    }
}

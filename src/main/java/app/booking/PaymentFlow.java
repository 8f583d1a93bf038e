package app.booking;

import io.reactivex.rxjava3.core.Maybe;

/** Runs an order's payment: the service prepares native payments before they are sent. */
public final class PaymentFlow {
    public final PaymentService paymentService;

    public PaymentFlow(PaymentService paymentService) {
        this.paymentService = paymentService;
    }

    /** Prepares a payment with the platform's wallet. */
    public interface PaymentService {
        /** The prepared payment, or nothing when the user cancelled; showSheet asks the user to confirm. */
        Maybe<Object> prepare(Object payment, boolean showSheet);
    }
}

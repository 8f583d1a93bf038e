package app.dispatch5;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Reads what a card's payment gateway answered when it prepared a payment: the reference (account
 * number or code) the passenger pays to. Mode 0 is a Fawry payment, mode 2 a Pix payment.
 */
public final class GatewayFunction implements Function<Object, Object> {
    public final PaymentOptions options;
    public final int mode;

    public GatewayFunction(PaymentOptions options, int mode) {
        this.options = options;
        this.mode = mode;
    }

    @Override
    public Object apply(Object answer) {
        String reference = String.valueOf(answer);
        if (reference.trim().isEmpty()) {
            return Single.error(new IllegalStateException((mode == 0 ? "Fawry" : "Pix") + " gateway gave no payment reference"));
        }
        return Single.just(reference);
    }
}

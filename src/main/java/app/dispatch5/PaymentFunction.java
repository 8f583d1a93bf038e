package app.dispatch5;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import model.PaymentData;

/**
 * Last steps of the checkout controller's payments. Kind 1 passes each payment step on; kind 2 keeps
 * the payment data a card request gave in the controller's payment repository, under the method's
 * name, and passes it on.
 */
public final class PaymentFunction implements Function<Object, Object> {
    public final CheckoutController controller;
    public final PaymentOptions options;
    public final int kind;

    public PaymentFunction(CheckoutController controller, PaymentOptions options, int kind) {
        this.controller = controller;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2:
                PaymentData data = (PaymentData) value;
                if (data.type != null) {
                    ((PaymentRepository) controller.lock).savePaymentData(data.type.name(), data);
                }
                return Single.just(data);
            default:
                return Single.just(value);
        }
    }
}

package app.dispatch5;

import app.model.Card;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Checkout step of a saved card's payment. Kind 0 takes the card with its key (as
 * app.topup.CardResultMapper gives them) and builds the card's payment request with the options.
 */
public final class CheckoutFunction implements Function<Object, SingleSource<Object>> {
    public final CheckoutController controller;
    public final PaymentOptions options;
    public final int kind;

    public CheckoutFunction(CheckoutController controller, PaymentOptions options, int kind) {
        this.controller = controller;
        this.options = options;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final SingleSource<Object> apply(Object value) {
        if (kind != 0) {
            throw new IllegalArgumentException("CheckoutFunction: unknown kind " + kind);
        }
        Map.Entry cardWithKey = (Map.Entry) value;
        return controller.buildPaymentRequest((Card) cardWithKey.getKey(), (String) cardWithKey.getValue(), options);
    }
}

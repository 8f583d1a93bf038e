package app.cards;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import payment.PaymentState;
import registry.PaymentDetails;

/**
 * Reads what a wallet top-up's follow-up screen ended with. Kinds 7 (Pix), 14 (Fawry) and 15
 * (mobile money) give the payment state the screen finished with as a Maybe (a status update is
 * turned into its state; no state gives an empty Maybe). Kind 8 (a 3-D Secure or ZainCash page)
 * passes the page's result on unchanged.
 */
public final class StatusMapper implements Function {
    public final int kind;

    public StatusMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        if (this.kind == 8) {
            return result;
        }
        if (result instanceof PaymentDetails) {
            return Maybe.just(new PaymentState((PaymentDetails) result));
        }
        return result instanceof PaymentState ? Maybe.just(result) : Maybe.empty();
    }
}

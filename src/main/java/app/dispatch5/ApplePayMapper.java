/*
 * Maps a Card to a wallet lookup. The WalletRepository inside the Holder is queried for the card,
 * with a flag that is true only when the payment details are BY_NATIVE_APPLE_PAY. The query's
 * results are then unwrapped through mapOptional with a FunctionAdapter.
 */
package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import app.places.FunctionAdapter;
import app.registry.PaymentDetails;
import app.support.Holder;
import app.model.Card;
import repository.WalletRepository;

public final class ApplePayMapper implements Function {
    public final int mode;
    public final Holder paymentController;
    public final PaymentDetails nativeMethod;

    public ApplePayMapper(Holder facebookCore, PaymentDetails paymentDetails, int mode) {
        this.mode = mode;
        this.paymentController = facebookCore;
        this.nativeMethod = paymentDetails;
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches run the same query; mode only picks the adapter code: 19 for mode 0 and 18
        // for any other value.
        switch (mode) {
            case 0: {
                Holder facebookCore = this.paymentController;
                PaymentDetails method = this.nativeMethod;
                Card card = (Card) obj;
                // getClass() serves as a null check: a missing holder throws here, before the
                // query is built.
                facebookCore.getClass();
                // mapOptional drops every item that the adapter maps to an empty Optional and
                // unwraps the rest.
                return ((WalletRepository) facebookCore.value).query(card, method == PaymentDetails.BY_NATIVE_APPLE_PAY).mapOptional((Function) new FunctionAdapter(19));
            }
            default: {
                Holder facebookCore = this.paymentController;
                PaymentDetails method = this.nativeMethod;
                Card card = (Card) obj;
                facebookCore.getClass();
                return ((WalletRepository) facebookCore.value).query(card, method == PaymentDetails.BY_NATIVE_APPLE_PAY).mapOptional((Function) new FunctionAdapter(18));
            }
        }
    }
}

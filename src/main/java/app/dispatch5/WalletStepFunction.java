package app.dispatch5;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;

import app.model.Card;
import app.registry.PaymentType2;
import location.LocationItem;

/**
 * Steps of the wallet service. Kind 0: the wallet of the card (second) among the wallets the
 * source emitted, as an Optional. Kind 2: the payment type chosen for the top-up item (second) is
 * set on it, and the item goes on.
 */
public final class WalletStepFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public WalletStepFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return PaymentOptions.findMatchingItem((Card) second, (Collection) value);
            case 2:
                LocationItem item = (LocationItem) second;
                item.paymentType = (PaymentType2) value;
                return Maybe.just(item);
            default:
                throw new IllegalStateException("Unknown WalletStepFunction kind " + kind);
        }
    }
}

package app.dispatch5;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import app.fawry.FawryAccountInfo;
import app.model.Card;
import app.pix.PixAccountInfo;
import app.repository.PixRepository;
import model.Money;

/**
 * Turns the payment reference a gateway prepared into the account the passenger pays the amount to.
 * Mode 0: a Pix account, kept for the card in the Pix repository (PaymentOptions' repository
 * constructor); mode 3: a Fawry account.
 */
public final class PaymentResultFunction implements Function<Object, Object> {
    public final PaymentOptions options;
    public final Card card;
    public final Money money;
    public final int mode;

    public PaymentResultFunction(PaymentOptions options, Card card, Money money, int mode) {
        this.options = options;
        this.card = card;
        this.money = money;
        this.mode = mode;
    }

    @Override
    public Object apply(Object reference) {
        switch (mode) {
            case 0:
                PixAccountInfo pixAccount = new PixAccountInfo((String) reference);
                ((PixRepository) options.cardSource).save(card, pixAccount);
                return Single.just(pixAccount);
            default:
                return Single.just(new FawryAccountInfo((String) reference));
        }
    }
}

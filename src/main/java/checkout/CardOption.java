package checkout;

import app.model.Card;
import java.util.List;

/** A payment card offered at checkout, with the amounts (model.Money) it can pay in its currencies. */
public final class CardOption {
    public final Card card;
    public final List amounts;

    public CardOption(Card card, List amounts) {
        this.card = card;
        this.amounts = amounts;
    }
}

package app.merchant;

import app.model.Card;

/** A merchant offered for payment, with the card it is paid with. */
public class MerchantInfo {
    public final Card card;

    public MerchantInfo(Card card) {
        this.card = card;
    }
}

package app.wallet;

import app.merchant.MerchantInfo;
import app.model.Card;

/** A wallet offered on the payment selection screen's sheet: the card it pays with and its name. */
public final class WalletLabel extends MerchantInfo {
    public final String name;

    public WalletLabel(Card card, String name) {
        super(card);
        this.name = name;
    }
}

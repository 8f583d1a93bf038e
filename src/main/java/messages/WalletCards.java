package messages;

import java.util.ArrayList;

/**
 * The wallet's answer to an availability check: for each wallet card, the money it can pay
 * (model.Money, whose wallet is the card).
 */
public final class WalletCards {
    public final ArrayList cards;

    public WalletCards(ArrayList cards) {
        this.cards = cards;
    }
}

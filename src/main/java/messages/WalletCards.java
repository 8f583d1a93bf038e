package messages;

import java.util.ArrayList;

/**
 * The wallet's answer to an availability check: for each wallet card, the money it lacks to pay
 * the trip (model.Money, whose wallet is the card; zero when it can pay).
 */
public final class WalletCards {
    public final ArrayList cards;

    public WalletCards(ArrayList cards) {
        this.cards = cards;
    }
}

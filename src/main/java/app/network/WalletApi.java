package app.network;

import app.cards.CardService;

/** The wallet API of the payment options: the card service the wallet's paying cards are asked from. */
public final class WalletApi {
    public final CardService cardService;

    public WalletApi(CardService cardService) {
        this.cardService = cardService;
    }
}

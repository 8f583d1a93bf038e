package dto;

import app.model.Card;

/** The outcome of creating the passenger's wallet: whether it succeeded and, if so, the wallet's card. */
public final class WalletSetupResult {
    public final boolean success;
    public final Card card;

    public WalletSetupResult(boolean success, Card card) {
        this.success = success;
        this.card = card;
    }
}

package app.payment;

import accounts.AccountState;
import payment.SavedCard;

/**
 * The saved-card state of the wallet's card list: the account the cards belong to, and the saved card
 * handed over last (WalletConsumer2 writes both).
 */
public final class CardsPresenter {
    /** The stored account state; replaced whenever a new one arrives. */
    public AccountState accountState;
    /** The saved card handed over last, or null before any. */
    public SavedCard savedCard;

    public void onSavedCard(SavedCard card) {
        this.savedCard = card;
    }
}

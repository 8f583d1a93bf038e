package app.addcard;

import payment.SavedCard;

/** What the add-card screen ends with: whether a card was added, and that card (null when none). */
public final class ScreenState {
    public final boolean cardAdded;
    public final SavedCard card;

    public ScreenState(boolean cardAdded, SavedCard card) {
        this.cardAdded = cardAdded;
        this.card = card;
    }
}

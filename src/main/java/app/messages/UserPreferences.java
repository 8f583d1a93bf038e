package app.messages;

import app.model.Card;

/**
 * The passenger's choices the session keeps: its mode, and the payment gateway cards are added through (card: the home's
 * add-card row and the saved cards list open the add-card page with it; null for none).
 */
public final class UserPreferences {
    public SessionMode mode = SessionMode.NORMAL;
    public Card card;
}

package app.messages;

import app.model.Card;

/** The passenger's choices the session keeps: its mode, and the card chosen to pay with (null for none). */
public final class UserPreferences {
    public SessionMode mode = SessionMode.NORMAL;
    public Card card;
}

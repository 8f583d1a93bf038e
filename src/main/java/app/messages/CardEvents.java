package app.messages;

import app.model.Card;

/** The events of one payment card as the server sends them; events may be null. */
public final class CardEvents {
    public Card card;
    public java.util.List events;
}

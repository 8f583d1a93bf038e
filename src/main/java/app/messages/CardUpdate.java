/*
 * Carries a card together with the title, subtitle and options to show for it; the fields are
 * final and the list is kept as given.
 */
package app.messages;

import app.model.Card;

import java.util.List;

/** New title, subtitle and options for a card. */
public final class CardUpdate {
    public final Card card;
    public final String title;
    public final String subtitle;
    public final List options;

    public CardUpdate(Card card, String title, String subtitle, List options) {
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.options = options;
    }
}

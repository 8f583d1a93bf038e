package trips;

import app.model.Card;

import java.util.List;

/** A stored record of a card: subtitle, title and options. */
public final class TripRecord {
    public final Card card;
    public String subtitle;
    public String title;
    public List options;

    public TripRecord(Card card, String subtitle, String title, List options) {
        this.card = card;
        this.subtitle = subtitle;
        this.title = title;
        this.options = options;
    }
}

package events;


import java.util.List;

/** A group of the offer list: the offer it belongs to and its option lines (OfferOptions). */
public final class OfferGroup {
    public final Offer offer;
    public final List options;

    public OfferGroup(Offer offer, List options) {
        this.offer = offer;
        this.options = options;
    }

    /** The offer a group lists: its title, its card and the currency its options are priced in. */
    public static final class Offer {
        public final String title;
        public final Object card;
        public final app.model.Currency2 currency;

        public Offer(String title, Object card, app.model.Currency2 currency) {
            this.title = title;
            this.card = card;
            this.currency = currency;
        }
    }
}

package app.cards;

import app.model.Address3;

/** A place card: its own display text and the details of its address. */
public class CardFields implements Comparable<CardFields> {
    public final Details details;
    /** The saved place id; places sort by it. */
    public int id;
    /** A hidden place is not published as a shortcut. */
    public boolean hidden;
    /** Position in the saved list; lower comes first. */
    public int order;
    private final String text;

    public CardFields(String text, Details details) {
        this.text = text;
        this.details = details;
    }

    /** The card's address as a route point of a known address (where it lies: its point), for starting a route from it. */
    public app.model.AddressBuilder getAddress() {
        app.model.AddressBuilder builder = new app.model.AddressBuilder(app.model.AddressType.ADDRESS_POINT);
        builder.address = details.address;
        builder.title = details.address == null ? null : details.address.title;
        builder.location = details.address == null || details.address.point == null ? null
                : app.util.LocationUtils.toLocation(details.address.point, 0f);
        return builder;
    }

    /** The card's own display text, or null. */
    public String getText() {
        return text;
    }

    /** The address the card stands for. */
    public static final class Details {
        public final Address3 address;

        public Details(Address3 address) {
            this.address = address;
        }
    }

    @Override
    public int compareTo(CardFields other) {
        return Integer.compare(id, other.id);
    }
}

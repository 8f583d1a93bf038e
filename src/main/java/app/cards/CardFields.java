package app.cards;

import app.model.Address3;

/** A place card: its own display text and the details of its address. */
public class CardFields implements Comparable<CardFields> {
    public final Details details;
    /** The saved place id; places sort by it. */
    public int id;
    /** A hidden place is not published as a shortcut. */
    public boolean hidden;
    private final String text;

    public CardFields(String text, Details details) {
        this.text = text;
        this.details = details;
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

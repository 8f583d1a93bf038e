package settings;

/**
 * One saved card row of the cards screen: its title, type and last digits label, its expiry
 * (locationKey), and the flags the row is drawn with.
 */
public final class CardItem {
    public final String title;
    public final Object type;
    public final String last4Label;
    public final String expiry;
    /** Gateway ids exist and none matches the card's title. */
    public final boolean unmatched;
    public final boolean acceptPending;
    /** No payment gateway ids were given. */
    public final boolean noGateways;
    public final boolean expired;
    /** The card matcher knows the card's title. */
    public final boolean known;

    public CardItem(String title, Object type, String last4Label, String expiry, boolean unmatched,
            boolean acceptPending, boolean noGateways, boolean expired, boolean known) {
        this.title = title;
        this.type = type;
        this.last4Label = last4Label;
        this.expiry = expiry;
        this.unmatched = unmatched;
        this.acceptPending = acceptPending;
        this.noGateways = noGateways;
        this.expired = expired;
        this.known = known;
    }
}

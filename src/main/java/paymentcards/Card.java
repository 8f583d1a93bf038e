package paymentcards;

import java.time.YearMonth;

/**
 * A payment card saved to the passenger's account: its id, what it is (details) and the last
 * month it can be paid with.
 */
public final class Card {
    public final String id;
    /** The card's type and whether the passenger prefers it (a CardDetails). */
    public final Object details;
    /** The expiry month (1-12) and the full year, e.g. 7 and 2027. */
    public final int expiryMonth;
    public final int expiryYear;

    public Card(String id, CardDetails details, int expiryMonth, int expiryYear) {
        this.id = id;
        this.details = details;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    /** Whether the card's expiry month has passed; a card stays usable through its expiry month. */
    public boolean isExpired() {
        return YearMonth.of(expiryYear, expiryMonth).isBefore(YearMonth.now());
    }
}

package cards;

/** What a payment card shows of itself: its brand, masked number and expiry. */
public final class CardDetails {
    public final String brand;
    public final String number;
    public final String expiry;

    public CardDetails(String brand, String number, String expiry) {
        this.brand = brand;
        this.number = number;
        this.expiry = expiry;
    }
}

package classes;

/**
 * What the server says about one service class at the moment (kept per class by the order screen): its estimated price (minor units,
 * in the region's currency: its ISO code, null where the server names none) and trip time (ms).
 */
public final class ClassState extends orderview.PlaceState {
    public final boolean available;
    public final String message;
    public final long price;
    public final long eta;
    public final String currency;

    public ClassState(boolean available, String message, long price, long eta, String currency) {
        super(false);
        this.available = available;
        this.message = message;
        this.price = price;
        this.eta = eta;
        this.currency = currency;
    }
}

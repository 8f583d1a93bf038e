package classes;

/** What the server says about one service class at the moment (kept per class by the order screen): its estimated price (minor units) and trip time (ms). */
public final class ClassState extends orderview.PlaceState {
    public final boolean available;
    public final String message;
    public final long price;
    public final long eta;

    public ClassState(boolean available, String message, long price, long eta) {
        super(false);
        this.available = available;
        this.message = message;
        this.price = price;
        this.eta = eta;
    }
}

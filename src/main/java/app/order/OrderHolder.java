package app.order;

/** Keeps the service bundle of the order being made (an app.booking.ServiceBundle), or null before it is loaded. */
public class OrderHolder {
    public volatile Object bundle;
}

package app.items;

/** An item of the checkout, indexed by its id. */
public class CheckoutItem {
    public final Object id;

    public CheckoutItem(Object id) {
        this.id = id;
    }
}

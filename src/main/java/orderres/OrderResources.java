package orderres;

/** Resources of an order history row. */
public interface OrderResources {
    String actionLabel();

    /** A drawable resource id. */
    int actionIcon();
}

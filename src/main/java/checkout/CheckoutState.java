package checkout;

/** The state of checkout: the order being paid. */
public final class CheckoutState {
    public final Object order;

    public CheckoutState(Object order) {
        this.order = order;
    }
}

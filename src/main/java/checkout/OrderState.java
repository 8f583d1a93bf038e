package checkout;

/** The checkout's primary and secondary choice; either may be null. */
public final class OrderState {
    public final Object primary;
    public final Object secondary;

    public OrderState(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}

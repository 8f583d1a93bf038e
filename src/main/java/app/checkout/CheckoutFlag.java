package app.checkout;

/** Flags of the delivery form view. */
public enum CheckoutFlag {
    ENABLE_ACTION
}

package app.checkout;

/** View states of the delivery checkout screen. */
public enum CheckoutState {
    SHOW_PROGRESS
}

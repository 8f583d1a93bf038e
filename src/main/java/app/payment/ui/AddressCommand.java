package app.payment.ui;

/** Keys of what the address screen shows: the address text, the hints and the progress indicator. */
public enum AddressCommand {
    SET_ADDRESS_VALUE,
    SHOW_HINTS,
    SHOW_PROGRESS,
}

package viewstate;

/** Keys of what the trip-complete (payment) screen shows or asks for. */
public enum ViewAction {
    SHOW_PAYABLE,
    SHOW_PAYMENTS,
    SHOW_PAYMENT_PROCESSING,
    SHOW_PAYMENT_ERROR,
    SET_PAYMENT_TYPE,
    SHOW_APPLE_PAY_AVAILABLE,
    SHOW_SOS_BUTTON,
    SHOW_CARD_CVV_INPUT,
    ENABLE_CUSTOM_PAYMENTS,
    /** Close whatever dialog the view shows over the screen (the CVV input, a payment error). */
    DISMISS_DIALOGS,
}

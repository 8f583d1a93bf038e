package events;

/** What the user did on the order confirmation screen; OrderPresenter branches on the ordinal. */
public enum OrderEventType {
    BACK,
    CHOOSE_PAYMENT_METHOD,
    CHOOSE_STOP,
    CANCEL_CREATION,
    DISABLE_PREFERRED_DRIVER,
    CLOSE,
    CHOOSE_PICKUP_TIME,
    SELECT_PRICING,
    LOCATION_SERVICES_RESULT,
    PLACE_PICKED,
    UPDATE_PRICE
}

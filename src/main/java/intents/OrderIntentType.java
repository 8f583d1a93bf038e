package intents;

/** What the user did on the order summary screen; OrderPresenter2 branches on the ordinal. */
public enum OrderIntentType {
    BACK,
    SHOW_HIGH_DEMAND_INFO,
    ADD_WAYPOINT,
    EDIT_PICKUP,
    EDIT_STOPS,
    EDIT_DROPOFF,
    SELECT_SERVICE_CLASS,
    CLICK_SERVICE_CLASS,
    SELECT_PAYMENT_METHOD,
    EDIT_NOTE,
    SELECT_PICKUP_TIME,
    CONFIRM_PICKUP,
    ADD_CARD,
    PROCEED
}

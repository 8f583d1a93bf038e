package app.actions;

/** What the trip list variant of the payment selection screen is told to do, handled by ordinal. */
public enum ListActionType {
    /** Payload: a Boolean for the options filter. */
    SET_FILTER,
    /** Payload: the list's new items. */
    SHOW_ITEMS,
    /** Hands the selected card, if any, to the action. */
    USE_SELECTED_CARD
}

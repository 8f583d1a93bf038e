package app.ui.events;

/**
 * What the place edit screen reports, in this order (the presenter dispatches on the ordinal):
 * closed, asked to change the address, saved, deleted the place, edited the address details
 * (payload: String), edited the instructions (payload: String).
 */
public enum PlaceEventType {
    CLOSE,
    EDIT_ADDRESS,
    SAVE,
    DELETE,
    ADDRESS_DETAILS_CHANGED,
    INSTRUCTIONS_CHANGED,
}

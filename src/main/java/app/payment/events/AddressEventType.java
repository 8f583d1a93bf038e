package app.payment.events;

/**
 * What the address screen reports, in this order (the presenter dispatches on the ordinal): left
 * without an address, typed into the input (payload: the text), saved the address, tapped a hint
 * (payload: its index).
 */
public enum AddressEventType {
    EXIT,
    INPUT_CHANGED,
    SAVE,
    ITEM_SELECTED,
}

package events;

/**
 * What the card history screen reports, in this order (dispatched on the ordinal): closed, asked
 * to load after a confirmation, picked a card (payload: Card).
 */
public enum HistoryEventType {
    CLOSE,
    LOAD,
    CARD_SELECTED,
}

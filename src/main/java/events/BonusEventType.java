package events;

/**
 * What a state message of the bonus screen carries (BonusEvent type). The presenter dispatches on
 * the ordinal, so the order is fixed.
 */
public enum BonusEventType {
    /** Payload: the BonusOptions to list. */
    SHOW_OPTIONS,
    /** Payload: the id (Long) of the chosen amount. */
    SELECT_AMOUNT,
    /** Payload: the BonusAmount the confirm button shows. */
    SHOW_AMOUNT
}

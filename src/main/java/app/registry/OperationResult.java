package app.registry;

/**
 * The outcome of an operation on a saved card, such as deleting it. The order is fixed: a list of
 * per-card results is reduced by ordinal (ERROR first, then OK, then CARD_HAS_ACTIVE_PAYMENTS).
 */
public enum OperationResult {
    ERROR,
    OK,
    CARD_HAS_ACTIVE_PAYMENTS
}

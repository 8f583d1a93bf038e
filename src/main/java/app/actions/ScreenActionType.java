package app.actions;

/** What the payment selection screen is told to do; PaymentSelectionPresenter handles them by ordinal. */
public enum ScreenActionType {
    /** Payload: whether the screen closes (a cross) instead of going back (an arrow). */
    SET_CLOSABLE,
    /** Payload: a SelectionUpdate. */
    SHOW_WALLETS,
    /** Payload: the list of actions. */
    SHOW_ACTIONS,
    /** Payload: an ActionsUpdate. */
    SHOW_WALLET_LABELS,
    /** Payload: the fields to choose from. */
    SHOW_FIELDS,
    /** Payload: the card to select. */
    SELECT_CARD,
    /** Payload: the payment type to confirm. */
    CONFIRM_PAYMENT_TYPE,
    DISMISS_DIALOG,
    SHOW_PAYMENT_MESSAGE,
    /** Payload: where the message's action navigates. */
    SHOW_NAVIGATION_MESSAGE
}

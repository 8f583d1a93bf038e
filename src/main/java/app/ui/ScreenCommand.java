package app.ui;

/** Keys of the values and events a presenter posts to its screen (cards list and wallet screens). */
public enum ScreenCommand {
    ALLOW_ADD_CARD,
    SHOW_CARDS,
    SHOW_CARDS_SWIPE_DEMO,
    SHOW_CARD_PROCESSING_PROGRESS,
    NOTIFY_CARD_ADDED,
    NOTIFY_CARD_NOT_DELETED,
    SET_BACK_AS_CROSS,
    SHOW_PAYMENT_PROCESSING_DIALOG,
    HIDE_PAYMENT_PROCESSING_DIALOG,
    REQUEST_MERCHANT,
}

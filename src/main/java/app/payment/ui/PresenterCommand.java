package app.payment.ui;

/** Keys of what a payment screen shows: the progress indicator. */
public enum PresenterCommand {
    SHOW_PROGRESS,
}

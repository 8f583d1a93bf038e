package app.walletactions;

/** What the wallet top-up screen reports; WalletTopUpPresenter handles them by ordinal. */
public enum TopUpAction {
    /** Try again from the start. */
    RETRY,
    /** Payload: the CVV typed. */
    SUBMIT_CVV,
    /** Go on without a CVV. */
    SUBMIT_WITHOUT_CVV,
    /** Payload: the payment link to open. */
    OPEN_LINK,
    /** The payment link dialog was closed without opening it. */
    DISMISS_LINK
}

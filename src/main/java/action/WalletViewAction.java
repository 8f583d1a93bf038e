package action;

/** Commands the wallet screens send to their view. */
public enum WalletViewAction {
    NOTIFY_ERROR_ON_CREATE_WALLET,
    SHOW_PROGRESS,
    SHOW_ERROR_ON_TOP_UP
}

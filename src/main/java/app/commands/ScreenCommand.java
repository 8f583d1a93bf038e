package app.commands;

/**
 * Keys of what the wallet screen shows or asks: the back button drawn as a cross, the payment
 * processing dialog shown (payload: its processing data) and hidden, and a request to pick a
 * merchant (payload: MerchantRequest).
 */
public enum ScreenCommand {
    SET_BACK_AS_CROSS,
    SHOW_PAYMENT_PROCESSING_DIALOG,
    HIDE_PAYMENT_PROCESSING_DIALOG,
    REQUEST_MERCHANT,
    /** The wallet menu's entries (payload: a List of WalletEntry). */
    SHOW_MENU,
    /** The passenger's wallets (payload: app.payment.WalletsState). */
    SHOW_WALLETS,
}

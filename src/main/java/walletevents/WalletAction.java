package walletevents;

/** What the passenger asks of the wallet screen. */
public enum WalletAction {
    CREATE_WALLET
}

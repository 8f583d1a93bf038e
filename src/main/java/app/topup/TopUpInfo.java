package app.topup;

/**
 * What is needed to top up a wallet that is in debt: the wallet, the amount owed, and the
 * callback told when the top-up is done (null for none).
 */
public final class TopUpInfo {
    public final Object wallet;
    public final Object amount;
    public Runnable callback;

    public TopUpInfo(Object wallet, Object amount) {
        this.wallet = wallet;
        this.amount = amount;
    }
}

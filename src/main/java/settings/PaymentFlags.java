package settings;

/** Which payment features the app offers. */
public final class PaymentFlags {
    public volatile boolean walletEnabled;
    public volatile boolean cardsEnabled;
}

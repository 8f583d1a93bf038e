package app.fenvibex;

/**
 * The passenger's mobile wallet account for a payment method (MTN, M-Pesa): the account number and
 * the method's details (a payment.AppSettings whose title names the wallet).
 */
public final class FenvibexAccountInfo {
    public final Object details;
    public final String account;

    public FenvibexAccountInfo(Object details, String account) {
        this.details = details;
        this.account = account;
    }
}

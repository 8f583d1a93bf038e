package app.fawry;

/** The passenger's Fawry account for a payment method: the account number or id shown on the top-up screen. */
public final class FawryAccountInfo {
    public final String account;

    public FawryAccountInfo(String account) {
        this.account = account;
    }
}

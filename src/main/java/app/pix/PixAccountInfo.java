package app.pix;

/** The passenger's Pix account for a payment method: the account number or id shown on the top-up screen. */
public final class PixAccountInfo {
    public final String account;

    public PixAccountInfo(String account) {
        this.account = account;
    }
}

package app.view;

/** What the top-up screen shows of a wallet account: the method's title and the account. */
public final class FlocashAccountView {
    public final String title;
    public final String account;

    public FlocashAccountView(String title, String account) {
        this.title = title;
        this.account = account;
    }
}

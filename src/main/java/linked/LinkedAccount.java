package linked;

/** A payment account linked to the user: provider and account id. */
public final class LinkedAccount {
    public final Object provider;
    public final String accountId;

    public LinkedAccount(Object provider, String accountId) {
        this.provider = provider;
        this.accountId = accountId;
    }
}

package payment;

/** Asks for a payment account by id. */
public final class AccountLookup {
    public final String accountId;

    public AccountLookup(String accountId) {
        this.accountId = accountId;
    }
}

package payment;

/** The answer to adding or looking up a payment account. */
public final class AccountResponse {
    public final String accountId;
    public final String status;

    public AccountResponse(String accountId, String status) {
        this.accountId = accountId;
        this.status = status;
    }
}

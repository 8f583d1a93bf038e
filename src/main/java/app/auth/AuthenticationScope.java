package app.auth;

/** The scope of one signed-in account: the sign-up flow emits it when the account's session starts. */
public final class AuthenticationScope {
    /** The account the scope belongs to. */
    public final String accountId;

    public AuthenticationScope(String accountId) {
        this.accountId = accountId;
    }
}

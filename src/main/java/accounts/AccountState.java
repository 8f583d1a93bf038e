package accounts;

/** The state of one stored account: its data (an AccountData). */
public final class AccountState {
    public final Object data;

    public AccountState(Object data) {
        this.data = data;
    }

    /** The account the state is about: its data. */
    public Object getAccount() {
        return data;
    }
}

package topup;

/** Holds the current state of the signed-in account (an AccountState once known). */
public final class AccountHolder {
    public volatile Object state;
}

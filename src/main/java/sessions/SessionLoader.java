package sessions;

import accounts.AccountState;

/** Loads stored accounts from their repository and caches what it loaded. */
public interface SessionLoader {
    /** The repository accounts are fetched from (a data.Repository). */
    Object getRepository();

    /** Caches the account fetched for state. */
    void cache(AccountState state, Object account);
}

package app.account;

import io.reactivex.rxjava3.core.Single;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The passenger's referral accounts as the about screen lists them (AppComponent.accountProvider):
 * store keeps the accounts known so far and the loader that brings their current state.
 */
public final class AccountService {
    public final Store store;

    public AccountService(Loader loader) {
        this.store = new Store(loader);
    }

    /** The known accounts by their key, in the order they were added, and their loader. */
    public static final class Store {
        public final Map<Object, Object> accounts = new LinkedHashMap<>();
        public final Loader loader;

        public Store(Loader loader) {
            this.loader = loader;
        }
    }

    /** Brings the current state of the given accounts from the server, as one collection. */
    public interface Loader {
        Single<Collection<Object>> load(Collection<Object> accounts);
    }
}

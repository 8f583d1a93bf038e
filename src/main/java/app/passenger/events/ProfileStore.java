package app.passenger.events;

import app.storage.PreferenceStore;
import app.storage.ProfileCache;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

/** The signed-in profile's stored values (ids, tokens, theme), by key, with observers per key. */
public class ProfileStore implements app.providers.IndexedProvider.Source {
    public final ProfileCache cache;

    public ProfileStore(PreferenceStore store) {
        this.cache = new ProfileCache(store);
    }

    public String getString(String key, String defaultValue) {
        String value = cache.holder.getString(key);
        return value != null ? value : defaultValue;
    }

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /** Stores the value (null removes the key) and tells the key's observers. */
    public void put(String key, String value) {
        if (value == null) {
            cache.holder.remove(key);
        } else {
            cache.holder.putString(key, value);
        }
        Subject<Optional<Object>> item = cache.items.get(key);
        if (item != null) {
            item.onNext(Optional.ofNullable(value));
        }
    }

    /** The same as put, under the name some callers store by. */
    public void putString(String key, String value) {
        put(key, value);
    }

    public void remove(String key) {
        put(key, null);
    }

    /** The key's value now and on each change (empty when unset). */
    public Observable<Optional<Object>> observe(String key) {
        return cache.item(key);
    }

    /** The value stored under the entry's number (the payment graph reads its entries 25 and 26 so), or null. */
    @Override
    public Object entry(int index) {
        return getString(String.valueOf(index), null);
    }
}

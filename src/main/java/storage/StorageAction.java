/*
 * An Rx Action that removes key from the map it was given, each time it runs rather than when it
 * is built.
 */
package storage;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;

/** Removes the entry under key from storage. */
public final class StorageAction implements Action {
    public final Map<String, ?> storage;
    public final String key;

    public StorageAction(Map<String, ?> storage, String key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public void run() {
        storage.remove(key);
    }
}

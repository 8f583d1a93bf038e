package app.background;

import app.model.GeoPoint;
import app.storage.AddressStore;

import java.util.concurrent.Callable;

/**
 * A lookup run when subscribed, chosen by kind. Kind 7: the address stored for a point (null, so an
 * empty result, when none is).
 */
public final class SearchCallable implements Callable<Object> {
    public final int kind;
    public final Object source;
    public final Object key;

    public SearchCallable(int kind, Object source, Object key) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    @Override
    public Object call() {
        if (kind == 7) {
            return ((AddressStore) source).find((GeoPoint) key);
        }
        throw new IllegalArgumentException("SearchCallable: unknown kind " + kind);
    }
}

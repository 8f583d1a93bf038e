package app.notify;

import app.api.PendingOrder;
import app.store.RequestStore;

import java.util.function.Consumer;

/** Callbacks of a RequestStore, chosen by kind: 9 stops a request taken out of the store. */
public final class StoreCallback implements Consumer<Object> {
    public final RequestStore store;
    public final int kind;

    public StoreCallback(RequestStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        if (kind == 9) {
            ((PendingOrder) item).stop();
            return;
        }
        throw new IllegalStateException("StoreCallback kind " + kind + " is not defined");
    }
}

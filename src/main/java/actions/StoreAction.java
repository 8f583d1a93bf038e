package actions;

import io.reactivex.rxjava3.functions.Action;

import storage.LocalStore;

/** Work on a local store chosen by kind; kind 20 clears the store. */
public final class StoreAction implements Action {
    public final Object store;
    public final int kind;

    public StoreAction(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 20) {
            throw new IllegalStateException("Unknown StoreAction kind " + kind);
        }
        ((LocalStore) store).clear();
    }
}

package app.dispatch5;

/** Removes items that are no longer needed from its store (a data.ItemStore). */
public final class CleanupManager {
    public final Object store;

    public CleanupManager(Object store) {
        this.store = store;
    }
}

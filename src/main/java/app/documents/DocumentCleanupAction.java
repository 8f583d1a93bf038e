package app.documents;

import profile.CityRoutes;
import records.RouteEntry;

import io.reactivex.rxjava3.functions.Action;

/** Drops a document entry that could not be saved from the store; publish also sends the entries left. */
public final class DocumentCleanupAction implements Action {
    public final CityRoutes store;
    public final RouteEntry entry;
    public final boolean publish;

    public DocumentCleanupAction(CityRoutes store, RouteEntry entry, boolean publish) {
        this.store = store;
        this.entry = entry;
        this.publish = publish;
    }

    @Override
    public void run() {
        store.routes.remove(entry.option.key);
        if (publish) {
            store.refresh();
        }
    }
}

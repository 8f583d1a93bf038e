package profile;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Route entries kept by option key in insertion order; refresh() publishes the current entries. */
public final class CityRoutes {
    public final LinkedHashMap routes = new LinkedHashMap();
    public final BehaviorSubject updates = BehaviorSubject.create();

    /** Sends a snapshot of the entries, in map order, to the subscribers of updates. */
    public void refresh() {
        updates.onNext(new ArrayList(routes.values()));
    }
}

package app.background;

import app.changes.Change;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps entries (TripEntry) sorted by their committed values under comparator, and tells on changes
 * where an entry moved from and to (app.navigation.ActionConsumer kind 10 moves an entry whose
 * value changed).
 */
public final class TripWorker {
    public final List items = new ArrayList();
    public final Comparator comparator;
    public final PublishSubject<Change> changes = PublishSubject.create();

    public TripWorker(Comparator comparator) {
        this.comparator = comparator;
    }

    /**
     * Binary search of items for a value, or for an entry by its committed value: the index found,
     * or -(insertion point) - 1 when there is none.
     */
    public int indexOf(Object key) {
        Object value = key instanceof TripEntry ? ((TripEntry) key).snapshot : key;
        int low = 0;
        int high = items.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int order = comparator.compare(((TripEntry) items.get(mid)).snapshot, value);
            if (order < 0) {
                low = mid + 1;
            } else if (order > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }
}

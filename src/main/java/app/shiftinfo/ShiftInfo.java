package app.shiftinfo;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the passenger has running (orders by id): updates is told when an item is updated, changes
 * when items come or go.
 */
public final class ShiftInfo {
    public final Map<Object, Object> items = new LinkedHashMap<>();
    public final PublishSubject<Object> updates = PublishSubject.create();
    public final PublishSubject<Object> changes = PublishSubject.create();

    public void put(Object id, Object item) {
        boolean added = !items.containsKey(id);
        items.put(id, item);
        (added ? changes : updates).onNext(item);
    }

    public void remove(Object id) {
        Object item = items.remove(id);
        if (item != null) {
            changes.onNext(item);
        }
    }
}

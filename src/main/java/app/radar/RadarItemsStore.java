package app.radar;

import app.items.TrackedItem;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The tracked items by key; itemsSubject emits the items after each change. */
public final class RadarItemsStore {
    public final Map<Object, TrackedItem> items = new LinkedHashMap<>();
    public final Subject<Collection<TrackedItem>> itemsSubject = BehaviorSubject.create();
}

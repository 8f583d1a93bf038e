package app.radar;

import app.logging.EventTracker;
import app.radaritems.RadarItem;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.HashMap;

/** The radar items by key; updates emits changed items, removals the keys of removed ones. */
public final class RadarStore {
    public final HashMap<Object, RadarItem> items = new HashMap<>();
    public final Subject<RadarItem> updates = PublishSubject.create();
    public final Subject<Object> removals = PublishSubject.create();
    public final EventTracker eventTracker;

    public RadarStore(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }
}

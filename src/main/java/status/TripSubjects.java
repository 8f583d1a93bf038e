package status;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One subject per order (keyed by the order's id, an app.model.Card), made on first use and
 * shared by every screen of that order: whether work on the order is in progress (a
 * BehaviorSubject of Boolean, false at first).
 */
public final class TripSubjects {
    public final ConcurrentHashMap<Object, Object> subjects = new ConcurrentHashMap<>();
}

package routing;

import app.model.AddressBuilder;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the route of the confirmation screen: the origin and waypoints as they change, and the
 * routes computed for them. Each origin change is passed to the listener; after stop() changes are
 * ignored.
 */
public final class RouteCalculator {
    public final Consumer<Object> listener;
    /** The route points (AddressBuilder), the origin first; emits each new list. */
    public final BehaviorSubject waypointChanges = BehaviorSubject.create();
    /** The routes computed for the latest points. */
    public final BehaviorSubject routes = BehaviorSubject.create();
    public boolean stopped;

    public RouteCalculator(Consumer<Object> listener) {
        this.listener = listener;
    }

    /** Makes the point the route's origin, keeping the other points. */
    public void setOrigin(AddressBuilder origin) {
        if (stopped) {
            return;
        }
        List current = (List) waypointChanges.getValue();
        ArrayList points = current == null ? new ArrayList() : new ArrayList(current);
        if (points.isEmpty()) {
            points.add(origin);
        } else {
            points.set(0, origin);
        }
        waypointChanges.onNext(points);
        try {
            listener.accept(origin);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** Stops following changes; the last routes stay available. */
    public void stop() {
        stopped = true;
    }
}

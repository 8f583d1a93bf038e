package orderscreens;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

/**
 * What the service class details screen shows: the class, its offers, the stream of the selected
 * class, the selection context and the pickup point (an app.model.GeoPoint).
 */
public final class ServiceClassInfo {
    public final Object serviceClass;
    public final List offers;
    public final BehaviorSubject selectedClass;
    public final Object selectionContext;
    public final Object pickup;

    public ServiceClassInfo(Object serviceClass, List offers, BehaviorSubject selectedClass, Object selectionContext, Object pickup) {
        this.serviceClass = serviceClass;
        this.offers = offers;
        this.selectedClass = selectedClass;
        this.selectionContext = selectionContext;
        this.pickup = pickup;
    }
}

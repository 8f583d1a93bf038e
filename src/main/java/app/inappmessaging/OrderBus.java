package app.inappmessaging;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.selection.ResponseData;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The bus shared by the inputs and streams of one order draft. */
public final class OrderBus {
    /** Starts (and restarts) the order result stream; OrderStream seeds it once. */
    public final BehaviorSubject<Object> trigger = BehaviorSubject.create();
    /** The order's created results, set by OrderStream.start. */
    public Observable result;
    /** Keys of the inputs currently invalid. */
    public Set keys = Collections.emptySet();
    /** The states of the order's inputs (its pickup's and its dropoffs'), replayed to each new subscriber. */
    public final BehaviorSubject<Object> updates = BehaviorSubject.createDefault(Collections.emptySet());

    /**
     * The states of the pickup input (a ResponseData) and the dropoffs input (a list of them): OK, OK_WITHOUT_ADDRESS for a
     * point on the map with no address behind it, EMPTY for no pickup; no dropoff at all is OK_EMPTY, and a dropoff whose
     * point is still being looked up (a route item past the first, not yet complete) makes the dropoffs GEOCODING, and one whose
     * lookup came back with no point (complete, with none) GEOCODING_EMPTY.
     */
    public static Set waypointStates(Object pickup, Object dropoffs, List<app.route.RouteItem> route) {
        ResponseData first = (ResponseData) pickup;
        Set states = new HashSet();
        states.add(first.address == null ? "STATE_PICKUP_WAYPOINT_EMPTY"
                : first.exact ? "STATE_PICKUP_WAYPOINT_OK" : "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS");
        boolean any = false;
        boolean withoutAddress = false;
        for (Object stop : (List) dropoffs) {
            ResponseData dropoff = (ResponseData) stop;
            any |= dropoff.address != null;
            withoutAddress |= dropoff.address != null && !dropoff.exact;
        }
        boolean geocoding = route.stream().skip(1).anyMatch(item -> item != null && item.address != null && !item.complete);
        boolean notFound = route.stream().skip(1)
                .anyMatch(item -> item != null && item.address != null && item.complete && item.getPoint() == null);
        states.add(geocoding ? "STATE_DROPOFF_WAYPOINTS_GEOCODING" : notFound ? "STATE_DROPOFF_WAYPOINTS_GEOCODING_EMPTY"
                : !any ? "STATE_DROPOFF_WAYPOINTS_OK_EMPTY"
                : withoutAddress ? "STATE_DROPOFF_WAYPOINTS_OK_WITHOUT_ADDRESS" : "STATE_DROPOFF_WAYPOINTS_OK");
        return states;
    }
}

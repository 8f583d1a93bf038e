/*
 * Checks how a RouteStream keeps its list of RouteItems and reports changes to the listeners held
 * in its data list. A recording listener writes each notification as index and title, or a dash
 * when the item is null, so the order of calls can be compared as one list. The first test covers
 * appending, replacing and removing stops, and rejecting a stop built for another route. The
 * second covers a stop's address lookup: success, fallback to an estimated stop on error, map
 * points resolved by the route's source, and cancellation when a stop is replaced.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.listeners.RouteListener;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order's stops as StopsPresenter edits them: RouteStream holds RouteItems and tells its listeners. */
@RunWith(RobolectricTestRunner.class)
public class RouteStreamTest {
    /**
     * JUnit creates a new test instance per method, so each test starts with an empty record.
     */
    private final List<String> heard = new ArrayList<>();

    private RouteStream route() {
        // The route's address source wraps any map point in an Address3 at once.
        RouteStream route = new RouteStream(point -> Maybe.just(new Address3(point)));
        ((ArrayList) route.data).add((RouteListener) (i, item) ->
                heard.add(i + ":" + (item == null ? "-" : item.address.title)));
        return route;
    }

    /**
     * A stop is bound to its route when made; a null lookup means no address is pending.
     */
    private static RouteItem stop(RouteStream route, String title, Maybe lookup) {
        AddressBuilder address = new AddressBuilder(AddressType.ADDRESS_POINT);
        address.title = title;
        return new RouteItem(route, address, lookup);
    }

    @Test
    public void stopsAreSetAppendedAndRemoved() {
        RouteStream route = route();
        RouteItem a = stop(route, "A", null), b = stop(route, "B", null), c = stop(route, "C", null);
        // Indexes 0 and 1 append to the empty list in turn.
        route.insertItem(0, a);
        route.insertItem(1, b);
        // past the end: logged and appended
        route.insertItem(5, c);
        assertEquals(3, route.getSize());
        assertSame(c, route.getItem(2));
        // an index in the list replaces the stop there and detaches the old one
        RouteItem d = stop(route, "D", null);
        route.insertItem(1, d);
        // The replaced stop loses its route reference.
        assertNull(b.route);
        assertSame(d, route.getItem(1));
        // Removing index 0 moves D to the front and notifies with a null item.
        route.removeItem(0);
        assertNull(a.route);
        assertSame(d, route.getItem(0));
        // An out-of-range read gives null, while an out-of-range removal throws.
        assertNull(route.getItem(9));
        assertThrows(IndexOutOfBoundsException.class, () -> route.removeItem(7));
        assertEquals(2, route.getSize());
        // Notifications carry the requested index, so the appended C reports 5 rather than 2, and
        // the failed removal adds nothing.
        assertEquals(List.of("0:A", "1:B", "5:C", "1:D", "0:-"), heard);
        // X belongs to a second route, so inserting it here throws.
        RouteItem alien = stop(route(), "X", null);
        assertThrows(RuntimeException.class, () -> route.insertItem(0, alien));
    }

    @Test
    public void addressLookupCompletesTheStopOrFallsBackToTheMapPoint() {
        RouteStream route = route();
        MaybeSubject<Address3> lookup = MaybeSubject.create();
        RouteItem item = stop(route, "Main St 1", lookup);
        route.insertItem(0, item);
        // Until the lookup emits, the stop is neither complete nor resolved.
        assertFalse(item.complete);
        assertFalse(item.isResolved());
        Address3 found = new Address3(new GeoPoint(55.75, 37.61));
        // Success stores the found address in the stop and notifies again at the same index.
        lookup.onSuccess(found);
        assertTrue(item.complete);
        assertTrue(item.isResolved());
        assertSame(found, item.address.address);
        assertEquals(55.75, item.getPoint().lat, 1e-9);
        // One notification for the insert and one for the resolved lookup.
        assertEquals(List.of("0:Main St 1", "0:Main St 1"), heard);

        // A failing lookup completes the stop at once, marks it estimated and leaves its address
        // null.
        RouteItem failed = stop(route, "Nowhere", Maybe.error(new IOException("down")));
        assertTrue(failed.complete);
        assertTrue(failed.isEstimated());
        assertNull(failed.address.address);

        // a map point gets the address the route's source finds, and stays estimated
        RouteItem point = route.createPointItem(new GeoPoint(1.5, 2.5));
        assertTrue(point.complete);
        assertTrue(point.isEstimated());
        assertEquals(2.5, point.address.address.point.longitude, 1e-9);

        // replacing a stop whose lookup still runs cancels that lookup
        MaybeSubject<Address3> pending = MaybeSubject.create();
        // Index 1 on a one-item list appends P while its lookup is still pending.
        route.insertItem(1, stop(route, "P", pending));
        // Replacing P disposes its subscription, which is why the pending subject has no observers
        // left.
        route.insertItem(1, point);
        assertFalse(pending.hasObservers());
    }
}

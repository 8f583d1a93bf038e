/*
 * Builds a two-stop route on a checkout model, opens the waypoints step over it, and sends delete
 * and skip events to stops screens taken from the step's child router. The assertions check the
 * route's size, which stop survives, and whether the screen or the whole step reports finished.
 */
package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;
import app.order.SetWaypointsStep;
import app.payment.CheckoutViewModel;
import app.route.RouteItem;
import app.route.RouteStream;

import events.StopEvent;
import events.StopEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waypoints step's stops screen edits the order's route: delete drops its stop (none past the route's end) and closes, skip ends the step. */
@RunWith(RobolectricTestRunner.class)
public class EditStopsTest {
    /**
     * All stops share longitude 13.40 and differ only by latitude. The route creates the item but
     * does not add it, so the caller adds it.
     */
    private static RouteItem stop(RouteStream route, double lat) {
        AddressBuilder point = new AddressBuilder(AddressType.ADDRESS_POINT);
        point.address = new Address3(new GeoPoint(lat, 13.40));
        return route.createItem(point);
    }

    @Test
    public void deleteDropsTheStopAndSkipEndsTheStep() {
        CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
        RouteStream route = checkout.routeStack;
        RouteItem pickup = stop(route, 52.52);
        route.addItem(pickup);
        route.addItem(stop(route, 52.53));

        SetWaypointsStep step = new SetWaypointsStep(checkout, checkout);
        StopsPresenter stops = (StopsPresenter) step.getChildRouter();
        // The event carries no payload, so the screen picks the stop. The asserts show it drops
        // the second stop, keeping the pickup at index 0.
        stops.handleEvent(new StopEvent(StopEventType.DELETE, null));
        assertEquals(1, route.getSize());
        assertSame(pickup, route.getItem(0));
        assertTrue(((app.signup.ScreenController) stops).finished);
        // A delete closes only the screen; the step stays open.
        assertFalse(step.finished);

        // the dropoff's index is past the route's end now: nothing is removed, the screen still closes
        StopsPresenter past = (StopsPresenter) step.getChildRouter();
        past.handleEvent(new StopEvent(StopEventType.DELETE, null));
        assertEquals(1, route.getSize());
        assertTrue(((app.signup.ScreenController) past).finished);

        StopsPresenter next = (StopsPresenter) step.getChildRouter();
        // A skip ends the whole step, and the one remaining stop stays in the route.
        next.handleEvent(new StopEvent(StopEventType.SKIP, null));
        assertTrue(next.stopPending);
        assertTrue(step.finished);
        assertEquals(1, route.getSize());
    }
}

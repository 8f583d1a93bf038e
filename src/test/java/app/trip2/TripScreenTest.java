package app.trip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.messages.Booking;
import app.messages.OrderStatus;
import app.model.Card;
import app.startup.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tripflow.TripRouter;
import trips.Trip;

/** The trip screen as the order flow opens it (SwitchSupplier kind 5): its presenter is built from App.instance's session graph. */
@RunWith(RobolectricTestRunner.class)
public class TripScreenTest {
    @Test
    public void tripPresenterIsBuiltFromTheSessionGraph() {
        Booking booking = new Booking();
        booking.status = OrderStatus.values()[0];
        booking.card = Card.of("order-7");
        Trip trip = new Trip(booking);
        trip.itinerary = new app.messages.Itinerary();
        TripPresenter presenter = new TripPresenter(() -> null, trip);
        // the side menu's component is built before it starts
        assertNotNull(presenter.routeController.screenComponent);
        assertTrue(presenter.routeController.started);
        // no SOS number is known: neither the company's nor the region's
        assertEquals(false, presenter.viewCommands.get(tripview.TripViewCommand.SHOW_SOS_BUTTON));
        assertSame(App.instance.appComponent.coordinatorProvider.get(), ((TripRouter) presenter.presenter).coordinator);
    }
}

package app.trip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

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
        TripPresenter presenter = new TripPresenter(() -> null, new Trip(booking));
        assertNotNull(presenter.routeController.screenComponent);
        assertSame(App.instance.appComponent.coordinatorProvider.get(), ((TripRouter) presenter.presenter).coordinator);
    }
}

package app.payment;

import static org.junit.Assert.assertTrue;

import app.messages.OrderStatus;
import app.model.Card;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** My trips follows a past order's pushed records; the order's detail, opened from its row, shows the cost the server priced it at and follows the later records. */
@RunWith(RobolectricTestRunner.class)
public class TripInfoScreenTest {
    @Test
    public void tripInfoScreenShowsTheOrdersCost() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            Card order = passenger.server.newOrder(); // booked on an earlier run: the server's past order
            passenger.server.statuses.put(order, OrderStatus.FINISHED_PAID);
            passenger.server.fares.put(order, new Money(2340, "EUR"));
            passenger.tap("My trips");
            passenger.await(PassengerTripsActivity.class);
            assertTrue(passenger.until(() -> passenger.texts().contains("23.40 EUR"), 15000));
            // the order's record pushed (repriced) takes its row; its detail follows the later records
            passenger.server.fares.put(order, new Money(2500, "EUR"));
            passenger.server.pushOrder(order, OrderStatus.FINISHED_PAID);
            passenger.tap("25.00 EUR");
            passenger.await(PassengerTripInfoActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("25.00 EUR"), 15000));
            passenger.server.fares.put(order, new Money(2600, "EUR"));
            passenger.server.pushOrder(order, OrderStatus.FINISHED_PAID);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("26.00 EUR"), 15000));
        }
    }
}

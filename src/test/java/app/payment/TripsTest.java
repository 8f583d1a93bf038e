package app.payment;

import static org.junit.Assert.assertTrue;

import app.messages.OrderStatus;
import app.model.Card;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import java.util.List;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** My trips, from the start: the past orders the server keeps, a page of one at a time (the older one follows), under their section's header; a tapped row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    @Test
    public void myTripsListsThePastOrdersPageByPageAndOpensTheTappedOne() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.server.historyPage = 1;
            for (long fare : new long[]{1250, 2340}) {
                Card order = passenger.server.newOrder(); // booked on an earlier run: the server's past order
                passenger.server.statuses.put(order, OrderStatus.FINISHED_PAID);
                passenger.server.fares.put(order, new Money(fare, "EUR"));
                Thread.sleep(5); // the next one made a few ms later
            }
            passenger.tap("My trips");
            passenger.await(PassengerTripsActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().containsAll(List.of("23.40 EUR", "12.50 EUR")), 15000));
            List<String> shown = passenger.texts(); // the trips under their section's header
            assertTrue(shown.toString(), shown.contains("Past trips") && shown.indexOf("Past trips") < shown.indexOf("23.40 EUR"));
            passenger.tap("12.50 EUR");
            passenger.await(PassengerTripInfoActivity.class);
        }
    }
}

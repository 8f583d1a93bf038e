package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.messages.OrderStatus;
import app.model.CancelDetails;
import app.model.Card;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * My trips, from the start: the past orders the server keeps, a page of one at a time (the older one follows), under their
 * section's header, each row with its date and time, pickup -> destination and price, the one the driver cancelled marked so;
 * a tapped row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    @Test
    public void myTripsListsThePastOrdersPageByPageAndOpensTheTappedOne() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.server.historyPage = 1;
            long before = System.currentTimeMillis();
            // booked on an earlier run: the server's past orders, the oldest one the driver cancelled (no fare), each next one made a
            // few ms later
            Card cancelled = passenger.server.newOrder();
            passenger.server.statuses.put(cancelled, OrderStatus.CANCELLED_BY_DRIVER);
            passenger.server.routes.put(cancelled, new CancelDetails[] {point(52.5, 13.4), point(52.53, 13.38)});
            for (long fare : new long[]{1250, 2340}) {
                Thread.sleep(5);
                Card order = passenger.server.newOrder();
                passenger.server.statuses.put(order, OrderStatus.FINISHED_PAID);
                passenger.server.fares.put(order, new Money(fare, "EUR"));
                passenger.server.routes.put(order, new CancelDetails[] {point(52.52, 13.405), point(52.5, fare / 100.0)});
            }
            passenger.tap("My trips");
            passenger.await(PassengerTripsActivity.class);
            assertTrue(passenger.texts().toString(),
                    passenger.until(() -> passenger.texts().containsAll(List.of("23.40 EUR", "12.50 EUR", "Cancelled")), 15000));
            List<String> shown = passenger.texts(); // the trips under their section's header
            assertTrue(shown.toString(), shown.contains("Past trips") && shown.indexOf("Past trips") < shown.indexOf("23.40 EUR"));
            // each row: when it was made, pickup -> destination, the price; only the cancelled one (no price) marked
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            List<String> made = List.of(format.format(new Date(before)), format.format(new Date(System.currentTimeMillis())));
            int paid = shown.indexOf("12.50 EUR");
            assertTrue(shown.toString(), made.contains(shown.get(paid - 2))
                    && made.contains(shown.get(shown.indexOf("Cancelled") - 2)));
            assertEquals("52.52, 13.405 -> 52.5, 12.5", shown.get(paid - 1));
            assertEquals("52.5, 13.4 -> 52.53, 13.38", shown.get(shown.indexOf("Cancelled") - 1));
            assertEquals(shown.toString(), 1, Collections.frequency(shown, "Cancelled"));
            passenger.tap("12.50 EUR");
            passenger.await(PassengerTripInfoActivity.class);
        }
    }

    private static CancelDetails point(double lat, double lng) {
        CancelDetails point = new CancelDetails();
        point.lat = lat;
        point.lng = lng;
        return point;
    }
}

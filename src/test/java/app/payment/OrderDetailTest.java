package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.messages.OrderStatus;
import app.model.Card;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** A past order tapped in My trips: its detail shows its own cost and rates the trip; removed (and confirmed), the server drops it, the detail closes and the list no longer shows it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Test
    public void tappedOrderShowsItsCostAndIsRemovedFromTheList() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            List<Card> orders = new ArrayList<>();
            for (long fare : new long[]{1250, 2340}) {
                orders.add(passenger.server.newOrder()); // booked on an earlier run: the server's past order
                passenger.server.statuses.put(orders.get(orders.size() - 1), OrderStatus.FINISHED_PAID);
                passenger.server.fares.put(orders.get(orders.size() - 1), new Money(fare, "EUR"));
            }
            passenger.tap("My trips");
            passenger.await(PassengerTripsActivity.class);
            passenger.tap("12.50 EUR");
            passenger.await(PassengerTripInfoActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("12.50 EUR") && !passenger.texts().contains("23.40 EUR"), 15000));

            passenger.tap("Rate the trip");
            passenger.await(com.lanviren.taxi.passenger.view.PassengerRateTripActivity.class);
            ((android.widget.RatingBar) passenger.front().findViewById(com.lanviren.taxi.passenger.view.R.id.rate_trip_rating)).setRating(3);
            passenger.tap("Submit");
            passenger.await(PassengerTripInfoActivity.class);
            // the rating is sent as the rate screen closes: the server may get it after the info shows again
            assertTrue(passenger.until(() -> passenger.server.ratings.containsKey(orders.get(0)), 15000));

            passenger.tap("Remove from my trips");
            passenger.tap("Yes, remove it");
            passenger.await(PassengerTripsActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("23.40 EUR") && !passenger.texts().contains("12.50 EUR"), 15000));
            assertEquals(Set.of(orders.get(0).value), passenger.server.removedFromHistory);
        }
    }
}

package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.Card;
import app.startup.App;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;
import com.lanviren.taxi.passenger.view.R;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** From the start, an order to pay that the server then finishes: its completion opens the rate screen, whose stars and comment reach the server on submit, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class RateTripTest {
    @Test
    public void submittedRatingReachesServer() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            ItineraryRequest draft = new ItineraryRequest();
            draft.itinerary = new app.messages.Itinerary();
            Card order = (Card) App.instance.growthSession.request(draft).blockingGet();
            app.placeevents.PlaceEvents.get().trips.remove(order); // the app-wide push records may hold another test's order of that id
            passenger.server.fares.put(order, new Money(1250, "EUR"));
            passenger.server.pushOrder(order, OrderStatus.PAYMENT);
            passenger.await(PassengerTripTotalActivity.class);
            passenger.server.pushOrder(order, OrderStatus.FINISHED_PAID);
            passenger.await(PassengerRateTripActivity.class);

            ((RatingBar) passenger.front().findViewById(R.id.rate_trip_rating)).setRating(2);
            passenger.type(R.id.rate_trip_comment, "Late pickup");
            passenger.tap("Submit");
            assertTrue(passenger.until(() -> passenger.server.ratings.containsKey(order) && !(passenger.front() instanceof PassengerRateTripActivity), 15000));
            assertEquals(Integer.valueOf(2), passenger.server.ratings.get(order).rating);
            assertEquals("Late pickup", passenger.server.ratings.get(order).comment);
        }
    }
}

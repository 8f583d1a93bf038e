package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import app.connection2.UrlCodec;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.Card;
import app.payment.events.RatingEvent;
import app.payment.events.RatingEventType;
import app.placeevents.PlaceEvents;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The rate screen of a finished order sends the passenger's stars and comment over the link; the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class RateTripTest {
    @Test
    public void submittedRatingReachesServer() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            GrowthSession session = App.instance.growthSession;
            session.resetTracking();
            await(() -> session.signingKey != null);

            ItineraryRequest draft = new ItineraryRequest();
            draft.itinerary = new app.messages.Itinerary();
            Card order = (Card) session.request(draft).blockingGet();
            server.pushOrder(order, OrderStatus.FINISHED_PAID);
            await(() -> PlaceEvents.get().bookings.containsKey(order));
            PassengerRateTripActivity rate = Robolectric.buildActivity(PassengerRateTripActivity.class,
                    new Intent().putExtra("orderId", order.value)).setup().get();
            ((RatingBar) rate.findViewById(R.id.rate_trip_rating)).setRating(2);
            rate.presenter.deliver(new RatingEvent(RatingEventType.COMMENT, "Late pickup"));
            rate.presenter.deliver(new RatingEvent(RatingEventType.SUBMIT, null));
            await(() -> server.ratings.containsKey(order));
            assertEquals(Integer.valueOf(2), server.ratings.get(order).rating);
            assertEquals("Late pickup", server.ratings.get(order).comment);
            session.tracker.stop();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}

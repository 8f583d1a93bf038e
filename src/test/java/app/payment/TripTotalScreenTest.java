package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.connection2.UrlCodec;
import app.messages.OrderStatus;
import app.model.Card;
import app.placeevents.PlaceEvents;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;
import com.lanviren.taxi.passenger.view.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** A pushed order's total screen shows the fare the server priced it at (RateTripTest rates the trip on its rate screen). */
@RunWith(RobolectricTestRunner.class)
public class TripTotalScreenTest {
    @Test
    public void totalScreenShowsServerFare() throws Exception {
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

            Card order = new Card("order-7");
            server.fares.put(order, new Money(1250, "EUR"));
            server.pushOrder(order, OrderStatus.PAYMENT);
            await(() -> PlaceEvents.get().bookings.containsKey(order));
            Intent intent = new Intent().putExtra("orderId", "order-7");
            PassengerTripTotalActivity total = Robolectric.buildActivity(PassengerTripTotalActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("12.50 EUR", ((TextView) total.findViewById(R.id.trip_total_subtitle)).getText().toString());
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

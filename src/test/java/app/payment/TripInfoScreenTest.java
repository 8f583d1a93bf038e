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

import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;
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

/** A pushed order's trip info screen shows the cost the server priced it at, through the order detail presenter, and follows the order's later records. */
@RunWith(RobolectricTestRunner.class)
public class TripInfoScreenTest {
    @Test
    public void tripInfoScreenShowsPushedOrdersCost() throws Exception {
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

            Card order = new Card("order-9");
            server.fares.put(order, new Money(2340, "EUR"));
            server.pushOrder(order, OrderStatus.FINISHED_PAID);
            await(() -> PlaceEvents.get().bookings.containsKey(order));
            Intent intent = new Intent().putExtra("orderId", "order-9");
            PassengerTripInfoActivity info = Robolectric.buildActivity(PassengerTripInfoActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("23.40 EUR", ((TextView) info.findViewById(R.id.trip_info_cost)).getText().toString());

            // a later record of the order (repriced) reaches the open screen
            server.fares.put(order, new Money(2500, "EUR"));
            server.pushOrder(order, OrderStatus.FINISHED_PAID);
            await(() -> "25.00 EUR".equals(((TextView) info.findViewById(R.id.trip_info_cost)).getText().toString()));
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

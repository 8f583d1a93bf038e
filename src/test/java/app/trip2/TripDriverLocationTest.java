package app.trip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.Booking;
import app.messages.OrderStatus;
import app.model.Card;
import app.registry.FeatureRegistry;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import trips.Trip;

/** The driver's location in a status push the server sends moves the driver's car on the open trip screen's map. */
@RunWith(RobolectricTestRunner.class)
public class TripDriverLocationTest {
    @Test
    public void statusPushMovesTheDriversCar() throws Exception {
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

            Booking booking = new Booking();
            booking.status = OrderStatus.ASSIGNED;
            booking.card = new Card("order-1");
            TripPresenter presenter = new TripPresenter(() -> null, new Trip(booking));
            server.pushOrder(booking.card, OrderStatus.ASSIGNED);
            server.pushDriverLocation(booking.card, 10.77, 106.7);
            await(() -> presenter.mapView.driverLocation != null);
            assertEquals(10.77, presenter.mapView.driverLocation.latitude, 1e-9);
            assertEquals(106.7, presenter.mapView.driverLocation.longitude, 1e-9);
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

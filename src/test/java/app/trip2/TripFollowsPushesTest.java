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
import app.session.AuthState;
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
import trip.TripScreenStep;
import trips.Trip;
import tripview.TripViewCommand;

/** The order's records the server pushes to the signed-in session (the driver setting off among them) move the open trip screen through its steps. */
@RunWith(RobolectricTestRunner.class)
public class TripFollowsPushesTest {
    @Test
    public void pushedRecordsMoveTheTripScreen() throws Exception {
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
            Trip trip = new Trip(booking);
            TripPresenter presenter = new TripPresenter(() -> null, trip);
            assertEquals(TripScreenStep.STARTED, presenter.viewCommands.get(TripViewCommand.SET_TRIP_STATE));

            server.pushOrder(new Card("order-1"), OrderStatus.STARTED);
            server.pushOrder(new Card("order-1"), OrderStatus.ARRIVED);
            await(() -> presenter.viewCommands.get(TripViewCommand.SET_TRIP_STATE) == TripScreenStep.ARRIVED);
            server.pushOrder(new Card("order-1"), OrderStatus.TRANSFERRING);
            await(() -> presenter.viewCommands.get(TripViewCommand.SET_TRIP_STATE) == TripScreenStep.TRANSFERRING);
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

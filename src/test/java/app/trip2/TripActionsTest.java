package app.trip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.Booking;
import app.messages.Itinerary;
import app.messages.OrderStatus;
import app.model.Card;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import io.reactivex.rxjava3.observers.TestObserver;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screens.NextScreen;
import standin.StandInServer;
import trip.TripEvent;
import trip.TripScreenEventType;
import trips.Trip;
import tripview.TripViewCommand;

/** The trip screen's own actions: a tip reaches the server's order, SOS dials the company's number, recreate and change pickup leave the screen. */
@RunWith(RobolectricTestRunner.class)
public class TripActionsTest {
    @Test
    public void tipSosRecreateAndChangePickup() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            server.emergencyNumber = null; // the region gives no emergency number
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            GrowthSession session = App.instance.growthSession;
            session.resetTracking();
            await(() -> session.signingKey != null);

            Trip trip = trip();
            trip.company = new Trip.Company("Cabs", "+15550112");
            TripPresenter presenter = new TripPresenter(() -> null, trip);
            TestObserver<Object> result = presenter.resultSubject.test();

            presenter.handleEvent(new TripEvent(TripScreenEventType.SELECT_TIPS, 2.5));
            await(() -> Double.valueOf(2.5).equals(server.tips.get(new Card("order-1")))
                    && Boolean.FALSE.equals(presenter.viewCommands.get(TripViewCommand.SHOW_PROCESSING_PROGRESS)));

            presenter.handleEvent(new TripEvent(TripScreenEventType.SOS, null));
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("+15550112", dial.getData().getSchemeSpecificPart());

            presenter.handleEvent(new TripEvent(TripScreenEventType.RECREATE_ORDER, null));
            result.assertValue(NextScreen.RECREATE_ORDER);
            assertSame(trip.itinerary, presenter.recreatedOrder);

            Trip other = trip();
            other.pickupStop = new domain.Stop(null);
            TripPresenter pickup = new TripPresenter(() -> null, other);
            TestObserver<Object> back = pickup.resultSubject.test();
            pickup.handleEvent(new TripEvent(TripScreenEventType.CHANGE_PICKUP, null));
            back.assertValue(NextScreen.PICKUP_LOCATION);
            assertNull(other.pickupStop);
            session.tracker.stop();
        }
    }

    private static Trip trip() {
        Booking booking = new Booking();
        booking.status = OrderStatus.ASSIGNED;
        booking.card = new Card("order-1");
        Trip trip = new Trip(booking);
        trip.itinerary = new Itinerary();
        return trip;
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

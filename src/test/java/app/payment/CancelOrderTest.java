package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.cancel.ui.CancelOrderScreen;
import app.cancel.view.CancelOrderView;
import app.connection2.UrlCodec;
import app.messages.Booking;
import app.messages.CancellationFeePolicy;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.Card;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.ui.state.UiEvent;
import app.urls.Candidate;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import trips.Trip;

/**
 * The cancel-order screen, built from App.instance's session graph for an order the server opened,
 * asks the server over the link what cancelling would mean and shows its terms.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private GrowthSession session;

    @After
    public void tearDown() throws Exception {
        session.tracker.stop();
        server.close();
    }

    @Test
    public void showsTheServersCancellationTerms() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        session = App.instance.growthSession;
        session.resetTracking();
        await(() -> session.signingKey != null);
        ItineraryRequest draft = new ItineraryRequest();
        draft.itinerary = new app.messages.Itinerary();
        Booking booking = new Booking();
        booking.status = OrderStatus.SEARCH;
        booking.card = (Card) session.request(draft).blockingGet();

        CancelOrderPresenter screen = new CancelOrderPresenter(() -> null, new Trip(booking));
        assertEquals("Cancel order", ((CancelOrderView) ((CancelOrderScreen) screen.presenter).view).toolbar.title);
        await(() -> screen.viewCommands.get(UiEvent.SHOW_CANCELLATION_INFO) != null);
        CancellationFeePolicy terms = (CancellationFeePolicy) screen.viewCommands.get(UiEvent.SHOW_CANCELLATION_INFO);
        assertEquals(Long.valueOf(300_000L), terms.noTaxiMinDelayTime);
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

package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import app.ui.state.UiEvent;
import app.urls.Candidate;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import trips.Trip;

/** The cancel-order screen for an order the server does not know: the server gives no terms, the screen stops its progress and nothing is left unhandled. */
@RunWith(RobolectricTestRunner.class)
public class CancelTermsRefusedTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private GrowthSession session;

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        session.tracker.stop();
        server.close();
    }

    @Test
    public void refusedTermsAreHandled() throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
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
        Booking booking = new Booking();
        booking.status = OrderStatus.SEARCH;
        booking.card = Card.of("order-99");

        CancelOrderPresenter screen = new CancelOrderPresenter(() -> null, new Trip(booking));
        await(() -> Boolean.FALSE.equals(screen.viewCommands.get(UiEvent.SHOW_PROGRESS)));
        assertNull(screen.viewCommands.get(UiEvent.SHOW_CANCELLATION_INFO));
        assertEquals(List.of(), unhandled);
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

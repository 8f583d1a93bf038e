package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.Booking;
import app.messages.CancellationReason;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.Card;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.ui.events.CancelEventType;
import app.ui.events.CancelScreenEvent;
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
 * The cancel screen, built from the session graph, sends the cancel request for the reason picked over
 * the link: the server cancels an order it opened and the screen closes; an unknown order is refused
 * and the screen stays, its progress hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderRequestTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private GrowthSession session;

    @After
    public void tearDown() throws Exception {
        session.tracker.stop();
        server.close();
    }

    @Test
    public void cancelsTheOrderForThePickedReason() throws Exception {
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
        Card order = (Card) session.request(draft).blockingGet();

        CancelOrderPresenter screen = cancel(order);
        await(() -> screen.finished);
        assertEquals(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, server.statuses.get(order));
        // a second order, cancelled while it was being made: the cancel goes at once, as no taxi
        Card second = (Card) session.request(draft).blockingGet();
        CancelOrderPresenter whileCreating = screen(second);
        whileCreating.handleAction(new CancelScreenEvent(CancelEventType.REASON_SELECTED, CancellationReason.CANCELLED_WHILE_CREATING));
        await(() -> whileCreating.finished);
        assertEquals(OrderStatus.CANCELLED_NO_TAXI, server.statuses.get(second));

        CancelOrderPresenter refused = cancel(new Card("order-0"));
        await(() -> Boolean.FALSE.equals(refused.viewCommands.get(UiEvent.SHOW_ORDER_CANCELLING_PROGRESS)));
        assertFalse(refused.finished);
        assertFalse(server.statuses.containsKey(new Card("order-0")));
    }

    /** The cancel screen for the order in search: a custom reason picked, its text typed (which sends the cancel). */
    private static CancelOrderPresenter cancel(Card order) {
        CancelOrderPresenter screen = screen(order);
        screen.handleAction(new CancelScreenEvent(CancelEventType.REASON_SELECTED, CancellationReason.CUSTOM_REASON));
        screen.handleAction(new CancelScreenEvent(CancelEventType.CUSTOM_TEXT_CHANGED, "Plans changed"));
        return screen;
    }

    private static CancelOrderPresenter screen(Card order) {
        Booking booking = new Booking();
        booking.status = OrderStatus.SEARCH;
        booking.card = order;
        return new CancelOrderPresenter(() -> null, new Trip(booking));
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

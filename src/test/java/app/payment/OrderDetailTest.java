package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.Booking;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.Card;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import commands.OrderDetailCommandType;

import events.OrderDetailEvent;
import events.OrderDetailEventType;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import trips.Trip;

/**
 * A past order's detail screen, built from App.instance's session graph as the trip list opens it:
 * it shows the order, lets finished orders be removed from the recent orders (the server drops each
 * and the screen closes), and refuses removal of an order still under way.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private GrowthSession session;

    @Before
    public void signIn() throws Exception {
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
    }

    @After
    public void tearDown() throws Exception {
        session.tracker.stop();
        server.close();
    }

    private static Trip trip(Card card, OrderStatus status) {
        Booking booking = new Booking();
        booking.status = status;
        booking.card = card;
        Trip trip = new Trip(booking);
        trip.itinerary = new app.messages.Itinerary();
        return trip;
    }

    @Test
    public void finishedOrderIsRemovedFromTheRecentOrders() throws Exception {
        ItineraryRequest draft = new ItineraryRequest();
        draft.itinerary = new app.messages.Itinerary();
        Card order = (Card) session.request(draft).blockingGet();

        OrderDetailPresenter running = new OrderDetailPresenter(() -> null, trip(order, OrderStatus.ASSIGNED));
        assertEquals(false, running.viewCommands.get(OrderDetailCommandType.ALLOW_DELETE_ORDER));
        assertEquals(true, running.viewCommands.get(OrderDetailCommandType.ALLOW_CANCEL_ORDER));

        OrderDetailPresenter screen = new OrderDetailPresenter(() -> null, trip(order, OrderStatus.FINISHED_PAID));
        assertEquals(true, screen.viewCommands.get(OrderDetailCommandType.ALLOW_DELETE_ORDER));
        screen.handleEvent(new OrderDetailEvent(OrderDetailEventType.DELETE, null));
        assertTrue(screen.viewCommands.containsKey(OrderDetailCommandType.SHOW_REMOVE_ORDER_CONFIRMATION));
        assertFalse(server.removedFromHistory.contains(order.value));
        screen.handleEvent(new OrderDetailEvent(OrderDetailEventType.CONFIRM_DELETE, null));
        await(() -> screen.finished);
        assertTrue(server.removedFromHistory.contains(order.value));
        assertEquals(false, screen.viewCommands.get(OrderDetailCommandType.SHOW_PROGRESS));

        // a second finished order is removed as well
        Card second = (Card) session.request(draft).blockingGet();
        OrderDetailPresenter next = new OrderDetailPresenter(() -> null, trip(second, OrderStatus.FINISHED_PAID));
        next.handleEvent(new OrderDetailEvent(OrderDetailEventType.CONFIRM_DELETE, null));
        await(() -> next.finished);
        assertTrue(server.removedFromHistory.containsAll(List.of(order.value, second.value)));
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

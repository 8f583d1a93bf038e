package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.messages.CancellationFeePolicy;
import app.messages.OrderStatus;
import app.model.Card;
import app.ui.state.UiEvent;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.ConfirmPageTest;
import com.lanviren.taxi.passenger.view.PassengerCancelOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;
import com.lanviren.taxi.passenger.view.PassengerTripActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, an order the server opened is pushed with its driver: the trip's Cancel trip opens the cancel page, titled,
 * whose screen takes the server's terms of cancelling; the passenger's own reason cancels the order at the server as decided
 * not to go, and the page closes; an order the server never opened gets no terms and its cancel is refused, the page staying.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {
    @Test
    public void orderCancelledForThePassengersReason() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-1");
            p.server.orders.put(order.value, true);
            PassengerCancelOrderActivity page = cancelPage(p, order);
            assertTrue(p.texts().toString(), p.texts().contains("Cancel order"));
            CancelOrderPresenter screen = (CancelOrderPresenter) page.hostedScreen; // the terms show on no view of the page
            assertTrue(p.until(() -> screen.viewCommands.get(UiEvent.SHOW_CANCELLATION_INFO) != null, 15000));
            assertEquals(Long.valueOf(300_000L), ((CancellationFeePolicy) screen.viewCommands.get(UiEvent.SHOW_CANCELLATION_INFO)).noTaxiMinDelayTime);
            p.tap("Other reason");
            p.type(R.id.cancel_order_reason, "Plans changed");
            p.tap("Cancel with this reason");
            assertTrue(p.until(() -> p.server.statuses.get(order) == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, 15000));
            assertTrue(p.until(() -> p.stack.stream().noneMatch(c -> c.get() instanceof PassengerCancelOrderActivity), 15000));
        }
    }

    /**
     * An order the server never opened: no terms come, the screen's progress ends and nothing is left unhandled; its cancel is
     * refused, and the page stays with its button enabled to try again.
     */
    @Test
    public void unknownOrdersCancelIsRefused() throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = new Card("order-0");
            p.server.answerDelayMillis = Long.MAX_VALUE; // the server slow to answer until told: the page's progress shows
            PassengerCancelOrderActivity page = cancelPage(p, order);
            CancelOrderPresenter screen = (CancelOrderPresenter) page.hostedScreen;
            View progress = page.findViewById(R.id.cancel_order_progress); // the terms asked for: progress, ended with no answer
            assertTrue(p.until(() -> progress.getVisibility() == View.VISIBLE, 15000));
            p.server.answerDelayMillis = 0;
            assertTrue(p.until(() -> progress.getVisibility() == View.GONE, 15000));
            assertNull(screen.viewCommands.get(UiEvent.SHOW_CANCELLATION_INFO));
            p.tap("Other reason");
            p.type(R.id.cancel_order_reason, "Plans changed");
            p.tap("Cancel with this reason");
            assertTrue(p.until(() -> p.server.received.stream().anyMatch(m -> m instanceof app.protocol.EnvelopeBatch e
                    && e.messages.get(0) instanceof app.cancel.CancellationRequest), 15000));
            assertTrue(p.until(() -> p.find("Cancel with this reason").isEnabled(), 15000));
            p.idle(500);
            assertSame(page, p.front());
            assertEquals(OrderStatus.ASSIGNED, p.server.statuses.get(order));
            assertEquals(List.of(), unhandled);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * The cancel page's other ways on a Danish phone: Send email writes about the order (its number, pickup and destination as booked, in
     * the app's words), SOS dials the driver's company, Other reason then Cancel and notify me cancels the order with the passenger notified.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "da-rDK")
    public void cancelPagesOtherWays() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = p.server.newOrder();
            p.server.routes.put(order, new app.model.CancelDetails[] {TripsTest.point(48.8566, 2.3522), TripsTest.point(48.8443, 2.3749)});
            p.server.pickupAddresses.put(order, "Rue de Rivoli 10, Paris");
            p.server.destinationAddresses.put(order, "Gare de Lyon");
            p.server.assignDriver(order, "+15550123", false);
            p.server.drivers.get(order).sosPhone = "+4570100100";
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            p.tap("Annuller ordre");
            p.await(PassengerCancelOrderActivity.class);
            p.tap("Send e-mail");
            assertEquals(android.content.Intent.ACTION_SENDTO, p.outside.get(p.outside.size() - 1).getAction());
            assertTrue(p.outside.get(p.outside.size() - 1).getStringExtra(android.content.Intent.EXTRA_SUBJECT).startsWith("Reservation order-1 of "));
            assertEquals("Ordre: order-1\nAfhentningssted: Rue de Rivoli 10, Paris\nAfsætningssted: Gare de Lyon\n",
                    p.outside.get(p.outside.size() - 1).getStringExtra(android.content.Intent.EXTRA_TEXT));
            p.tap("SOS");
            assertEquals("tel:%2B4570100100", p.outside.get(p.outside.size() - 1).getDataString());
            p.tap("Other reason");
            p.tap("Cancel and notify me");
            assertTrue(p.until(() -> p.server.statuses.get(order) == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, 15000));
            assertTrue(p.server.received.stream().anyMatch(m -> m instanceof app.protocol.EnvelopeBatch e
                    && e.messages.get(0) instanceof app.cancel.CancellationRequest c && c.notified));
        }
    }

    /**
     * A booked order's cancel page: Change pickup instead goes on to its route's page, the pickup cleared and the dropoff kept; the
     * pickup picked there goes to the summary and is booked anew at the server, the order left as it was there.
     */
    @Test
    public void changePickupInsteadGoesOnToThePickup() throws Exception {
        try (Passenger p = new Passenger(true)) {
            ConfirmPageTest.confirmPage(p);
            p.tap("Confirm order");
            assertTrue(p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            Card order = new Card(p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
            p.server.addPlace("Alexanderstr. 3", 52.5200, 13.4180);
            cancelPage(p, order);
            p.tap("Change pickup instead");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            assertEquals("", ((TextView) page.findViewById(R.id.edit_stops_pickup)).getText().toString());
            assertEquals("Unter den Linden 5", ((TextView) page.findViewById(R.id.edit_stops_dropoff)).getText().toString());
            p.type(R.id.edit_stops_pickup, "alexanderstr");
            p.tap("Alexanderstr. 3");
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Alexanderstr. 3 → Unter den Linden 5")
                    && p.texts().contains("economy · 2.99 · 4 min"), 15000));
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Confirm order");
            assertTrue(p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-") && !t.equals(order.value)), 15000));
            Card booked = new Card(p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
            assertEquals(Boolean.TRUE, p.server.orders.get(booked.value));
            assertEquals("Alexanderstr. 3", p.server.pickupAddresses.get(booked));
            assertEquals(OrderStatus.ASSIGNED, p.server.statuses.get(order));
        }
    }

    /** The order pushed as assigned to a driver, its trip screen's Cancel trip: the cancel page. */
    static PassengerCancelOrderActivity cancelPage(Passenger p, Card order) throws Exception {
        p.server.assignDriver(order, "+15550123", false);
        p.server.pushOrder(order, OrderStatus.ASSIGNED);
        p.await(PassengerTripActivity.class);
        p.tap("Cancel trip");
        return p.await(PassengerCancelOrderActivity.class);
    }
}

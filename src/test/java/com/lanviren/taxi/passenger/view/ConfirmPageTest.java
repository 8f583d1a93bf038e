package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.cancel.CancellationRequest;
import app.messages.OrderStatus;
import app.model.Card;
import app.protocol.EnvelopeBatch;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, the passenger's location taken as the pickup ("Use my location": the geocoder's address at the device's
 * fix), "Where to" and the summary (the route, the region's tariff with its price and time from the server's estimate) confirmed: the confirm page shows its button's label and the pickup's address, and its
 * button books the order at the server (the draft for the region's tariff, then its confirmation), whose id shows, the booking's one
 * order there (its drafts as the route changed on the waypoints page, shown while the route holds the pickup alone); a later
 * pickup time chosen on its page goes with the draft, in the region's city and time zone; the booked
 * order is cancelled with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPageTest {
    /** From the start (the located pickup, Where to, a dropoff on the waypoints page, the summary confirmed) to the confirm page. */
    public static PassengerConfirmOrderActivity confirmPage(Passenger p) throws Exception {
        summary(p);
        // The summary shows the route and the region's tariff with its price and trip time from the server's estimate (988) over
        // the route, though the tapped place's point may come after the summary opened.
        assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("economy · 2.59 · 3 min"), 15000));
        assertTrue(p.texts().toString(), p.texts().stream().anyMatch(t -> t.startsWith("Alexanderplatz 1, Berlin")));
        assertTrue(p.server.received.stream().anyMatch(m -> (m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m) instanceof app.messages.EstimateTripRequest));
        p.tap("Confirm");
        return p.await(PassengerConfirmOrderActivity.class);
    }

    /** From the start (the located pickup, Where to, a dropoff on the waypoints page) to the summary. */
    static PassengerOrderSummaryActivity summary(Passenger p) throws Exception {
        return summary(p, () -> { });
    }

    /** The same, with the step taken just before the dropoff is tapped. */
    static PassengerOrderSummaryActivity summary(Passenger p, Runnable beforeTheDropoff) throws Exception {
        p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
        p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
        p.server.tariffs.put(standin.StandInServer.region(52.5219, 13.4132), List.of("economy"));
        p.server.tariffPricesPerKm.put("economy", 150L);
        p.server.regionCities.put(standin.StandInServer.region(52.5219, 13.4132), 7L);
        p.server.regionTimeZones.putIfAbsent(standin.StandInServer.region(52.5219, 13.4132), "+01:00"); // unless a test gave another
        p.server.preorderTariffs.add("economy");
        PassengerMainActivity home = p.await(PassengerMainActivity.class);
        p.tap("Use my location");
        assertTrue(p.until(() -> ((app.payment.CheckoutViewModel) home.screenModel).getSelectedAddress().isPresent(), 15000));
        p.tap("Where to?");
        // The route holds the pickup alone, fewer points than the region allows (2): the waypoints page asks for a dropoff, whenever the region comes.
        p.await(PassengerEditWaypointsActivity.class);
        // The located pickup shows as the page's pickup.
        assertEquals("Alexanderplatz 1, Berlin", ((TextView) p.front().findViewById(com.lanviren.taxi.android.R.id.edit_stops_pickup)).getText().toString());
        p.type(com.lanviren.taxi.android.R.id.edit_stops_dropoff, "linden");
        p.until(() -> p.find("Unter den Linden 5") != null, 20000);
        beforeTheDropoff.run();
        p.tap("Unter den Linden 5");
        return p.await(PassengerOrderSummaryActivity.class);
    }

    /**
     * The link drops while the summary waits for its prices (the server still working on the estimate): the app runs on, on the
     * summary as it was before an answer, with nothing left unhandled, and once the link is back the prices show.
     */
    @Test
    public void linkDroppedWhileTheSummaryWaitsForItsPrices() throws Exception {
        List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try (Passenger p = new Passenger(true)) {
            p.server.held.add(app.messages.EstimateTripRequest.class);
            PassengerOrderSummaryActivity page = summary(p);
            assertTrue(p.until(() -> p.server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch e
                    && e.messages.get(0) instanceof app.messages.EstimateTripRequest), 15000));
            p.server.held.clear(); // the first request stays unanswered; one sent anew is answered
            p.server.dropLinks();
            // the link dialled again: the session's request sent anew
            assertTrue(p.until(() -> p.server.received.stream().filter(m -> m instanceof EnvelopeBatch e
                    && e.messages.get(0) instanceof app.model.SessionRequest).count() == 2, 15000));
            p.idle(500);
            assertSame(page, p.front());
            assertFalse(page.isFinishing());
            assertTrue(p.texts().toString(), p.texts().stream().anyMatch(t -> t.startsWith("Alexanderplatz 1, Berlin")));
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("economy · 2.59 · 3 min"), 15000)); // the link back
            assertEquals(List.of(), unhandled);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }

    /**
     * The dropoff's lookup held (the server still working on it), the summary prices the pickup alone and its Confirm opens the
     * confirm page with that price; the lookup answered once the link is back, the route's price comes and the page shows it.
     */
    @Test
    public void priceThatComesLateShowsOnTheConfirmPage() throws Exception {
        try (Passenger p = new Passenger(true)) {
            summary(p, () -> p.server.held.add(app.messages.SearchAddressRequest.class));
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("economy · 0.00 · 1 min"), 15000)); // the pickup alone
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Price 0.00\nOrder price 0.00"), 5000));
            p.server.held.clear(); // the lookup stays unanswered; one sent anew is answered
            p.server.dropLinks();
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Price 2.59\nOrder price 2.59"), 15000));
        }
    }

    @Test
    public void orderBookedFromTheConfirmPage() throws Exception {
        try (Passenger p = new Passenger(true)) {
            PassengerConfirmOrderActivity page = confirmPage(p);
            p.idle(500);
            assertEquals("Confirm order", ((TextView) page.confirmButton.getValue()).getText().toString());
            assertEquals("Alexanderplatz 1, Berlin", ((TextView) page.addressView.getValue()).getText().toString());
            assertTrue(p.texts().toString(), p.texts().contains("Price 2.59\nOrder price 2.59")); // the summary's estimate
            // A pickup time later than now shows on its page, and the page gives it to the order.
            java.text.DateFormat there = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);
            there.setTimeZone(java.util.TimeZone.getTimeZone("GMT+01:00")); // the pickup's region's
            p.clearOfTheTimeStep();
            String before = there.format(new java.util.Date());
            p.tap("Choose the pick-up time");
            PassengerPickupTimeActivity times = p.await(PassengerPickupTimeActivity.class);
            p.idle(500);
            // its time of day shows where the device's zone is another
            String local = ((TextView) times.findViewById(com.lanviren.taxi.android.R.id.pickup_time_local)).getText().toString();
            assertTrue(local, java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) == 3_600_000 ? local.isEmpty()
                    : local.equals(before) || local.equals(there.format(new java.util.Date())));
            String shown = ((TextView) times.findViewById(com.lanviren.taxi.android.R.id.pickup_time_time)).getText().toString();
            p.tap("Later");
            assertEquals(page, p.await(PassengerConfirmOrderActivity.class)); // the pickup time page closed
            Long picked = (Long) page.presenter.state.delayMillis.get(); // the order's pickup time
            assertTrue(picked > System.currentTimeMillis());
            assertEquals(shown, java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(new java.util.Date(picked)));
            p.tap("Confirm order");
            assertTrue(String.valueOf(p.server.received), p.until(() -> p.server.received.stream().anyMatch(m ->
                    (m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m) instanceof app.messages.ConfirmOrderCustomerRequest), 10000));
            p.idle(500);
            assertEquals(1, p.server.received.stream().filter(m -> (m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m)
                    instanceof app.messages.ConfirmOrderCustomerRequest).count()); // one confirmation (1507) for the one tap
            // The order's draft at the server carries the located pickup first and the pickup time, in the pickup's city and time zone.
            assertTrue(p.server.received.stream().map(m -> m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m).anyMatch(m -> m instanceof app.messages.ItineraryRequest r
                    && r.itinerary.scheduledTime == picked && "+01:00".equals(r.itinerary.tripCode) && r.itinerary.stopAt(0).location.latitude == 52.5219));
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000)); // the booked order's id
            // A driver assigned, the trip's Cancel trip opens the cancel page: the passenger's own reason goes with the cancel.
            Card order = new Card(p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
            // The booking's drafts (the pickup's, then the route's as the dropoff came) keep one order at the server, the one confirmed.
            assertEquals(java.util.Map.of(order.value, true), p.server.orders);
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            p.await(PassengerTripActivity.class);
            // the trip's stops, and no card saved for a trip the region's tariff takes cards for: the add-card hint
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Alexanderplatz 1, Berlin", "Unter den Linden 5",
                    "Pay for your rides by card")), 15000));
            p.tap("Cancel trip");
            p.await(PassengerCancelOrderActivity.class);
            p.tap("Other reason");
            p.type(com.lanviren.taxi.android.R.id.cancel_order_reason, "Plans changed");
            p.tap("Cancel with this reason");
            assertTrue(p.until(() -> p.server.received.stream().map(m -> m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m)
                    .anyMatch(m -> m instanceof CancellationRequest && "Plans changed".equals(((CancellationRequest) m).customText)
                            && order.equals(((CancellationRequest) m).orderId)), 15000));
            assertTrue(p.until(() -> p.stack.stream().noneMatch(c -> c.get() instanceof PassengerCancelOrderActivity), 15000)); // the page closed
            p.await(PassengerMainActivity.class); // the server's word: the trip screen closes to home
            assertEquals(1, p.stack.size()); // no page of the booking left
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a card") != null, 15000)); // no card saved: home offers one again
        }
    }

    /** Confirm order with the network down says the order was not created; tapped again once the link is back, it books the order. */
    @Test
    public void orderBookedOnceTheLinkIsBack() throws Exception {
        try (Passenger p = new Passenger(true)) {
            confirmPage(p);
            p.server.down = true;
            p.server.dropLinks();
            assertTrue(p.until(() -> app.startup.App.instance.growthSession.attachedConnection.get() == null, 10000));
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("The order was not created"), 15000));
            p.server.down = false;
            assertTrue(p.until(() -> app.startup.App.instance.growthSession.attachedConnection.get() != null, 15000));
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            assertEquals(List.of(true), List.copyOf(p.server.orders.values())); // one order, confirmed
        }
    }

    /** The server cancels the booked order before any search: the passenger lands on home with the cancellation's notice. */
    @Test
    public void orderCancelledBeforeAnySearchGoesHome() throws Exception {
        try (Passenger p = new Passenger(true)) {
            Card order = TripScreenFromStartTest.booked(p);
            p.server.pushOrder(order, OrderStatus.CANCELLED_NO_TAXI);
            assertTrue(p.texts().toString(), p.until(() -> p.find("The order has been cancelled") != null, 15000));
            p.tap("OK");
            p.await(PassengerMainActivity.class);
            assertTrue(p.stack.stream().noneMatch(c -> c.get() instanceof PassengerConfirmOrderActivity));
        }
    }

    /**
     * While the order is being made (the server slow to answer), the page says so in words; Cancel order asks for a confirmation in the
     * device's language, whose yes cancels at the server the order the confirmation opened, and the page closes.
     */
    @Test
    public void orderCancelledWhileBeingMade() throws Exception {
        try (Passenger p = new Passenger(true)) {
            PassengerConfirmOrderActivity page = confirmPage(p);
            List<Object> steps = new java.util.concurrent.CopyOnWriteArrayList<>(); // the making's steps
            page.presenter.state.searchState.stateChanges.subscribe(steps::add);
            p.server.answerDelayMillis = 2500;
            p.tap("Confirm order");
            p.tap("Cancel order");
            assertTrue(p.texts().toString(), p.texts().containsAll(List.of("Creating order", "Do you really want to cancel the order?")));
            p.tap("Yes");
            assertTrue(p.until(() -> p.server.received.stream().anyMatch(m -> (m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m)
                    instanceof app.messages.ConfirmOrderCustomerRequest), 10000));
            Card order = p.server.received.stream().map(m -> m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m)
                    .filter(m -> m instanceof app.messages.ConfirmOrderCustomerRequest).map(m -> ((app.messages.ConfirmOrderCustomerRequest) m).orderId)
                    .findFirst().get();
            assertTrue(p.until(() -> p.server.received.stream().map(m -> m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m)
                    .anyMatch(m -> m instanceof CancellationRequest && order.equals(((CancellationRequest) m).orderId)
                            && ((CancellationRequest) m).status == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO), 15000));
            assertTrue(p.texts().toString(), p.until(() -> p.stack.stream().noneMatch(c -> c.get() instanceof PassengerConfirmOrderActivity), 10000));
            // the making ends cancelled, its cancel's answer taken (never reported as not cancelled)
            assertEquals(List.of("STATE_CREATE_ORDER_CREATING", "STATE_CREATE_ORDER_CANCELLING", "STATE_CREATE_ORDER_CANCELED"), steps);
            // No draft went out before the pickup's time zone was known; My trips lists the cancelled order from the pickup it was made
            // at, and no draft as a trip.
            assertTrue(p.server.received.stream().map(m -> m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m)
                    .filter(m -> m instanceof app.messages.ItineraryRequest).allMatch(m -> "+01:00".equals(((app.messages.ItineraryRequest) m).itinerary.tripCode)));
            p.await(PassengerMainActivity.class);
            p.tap("My trips");
            p.await(PassengerTripsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> java.util.Collections.frequency(p.texts(), "Cancelled") == 1
                    && p.texts().contains("Alexanderplatz 1, Berlin") && !p.texts().contains("null"), 15000));
        }
    }
}

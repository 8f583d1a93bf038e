package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;

import app.protocol.EnvelopeBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * The route flow's waypoints page shows the places the typed text finds (all of them while the field is empty, none
 * for a text that finds none); a tapped place is the dropoff, and the step ends once the route has its pickup too: the order
 * summary follows, the waypoints page is not opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class WaypointsStepEndTest {
    @Test
    public void pickedStopMovesTheFlowOn() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.addPlace("Alexanderplatz 1", 52.5219, 13.4132);
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            assertTrue(p.until(() -> p.texts().contains("Alexanderplatz 1") && p.texts().contains("Unter den Linden 5"), 20000));
            p.type(R.id.edit_stops_dropoff, "nowhere");
            assertTrue(p.until(() -> !p.texts().contains("Alexanderplatz 1") && !p.texts().contains("Unter den Linden 5"), 20000));
            p.type(R.id.edit_stops_dropoff, "linden");
            assertTrue(p.until(() -> p.texts().contains("Unter den Linden 5") && !p.texts().contains("Alexanderplatz 1"), 20000));
            p.tap("Unter den Linden 5");
            // The destination is stop 1; with the pickup still empty the page stays for it, and the pickup's pick ends the step.
            p.idle(500);
            assertEquals(page, p.front());
            assertEquals("Unter den Linden 5", page.presenter.stopList.getItem(1).address.title);
            assertEquals("Unter den Linden 5", ((TextView) page.findViewById(R.id.edit_stops_dropoff)).getText().toString());
            assertTrue(p.until(() -> page.presenter.stopList.getItem(1).complete, 10000)); // resolved to the server's point
            assertEquals(52.5170, page.presenter.stopList.getItem(1).getPoint().lat, 1e-9);
            p.type(R.id.edit_stops_pickup, "alex");
            assertTrue(p.until(() -> p.texts().contains("Alexanderplatz 1"), 20000));
            p.tap("Alexanderplatz 1");
            p.await(PassengerOrderSummaryActivity.class);
            assertEquals("Alexanderplatz 1", page.presenter.stopList.getItem(0).address.title);
            assertEquals("Unter den Linden 5", page.presenter.stopList.getItem(1).address.title);
            p.idle(500);
            assertEquals(PassengerOrderSummaryActivity.class, p.front().getClass());
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerEditWaypointsActivity).count());
        }
    }
    /**
     * With no pickup yet, the pickup field's typing finds places and the one tapped is the pickup, the page staying for the
     * destination, whose pick leads to the summary of the route; back from the summary is the waypoints page, back from there home.
     * Booked again from the searched pickup and destination: Confirm order takes a tap and the server gets one confirmation (1507).
     */
    @Test
    public void eachFieldSearchesItsStopAndBackLeavesPageByPage() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.addPlace("Alexanderplatz 1", 52.5219, 13.4132);
            p.server.tariffs.put(standin.StandInServer.region(52.5219, 13.4132), java.util.List.of("economy"));
            p.server.tariffPricesPerKm.put("economy", 150L);
            p.server.regionCities.put(standin.StandInServer.region(52.5219, 13.4132), 7L);
            p.server.regionTimeZones.put(standin.StandInServer.region(52.5219, 13.4132), "+01:00");
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_pickup, "alex");
            assertTrue(p.until(() -> p.texts().contains("Alexanderplatz 1") && !p.texts().contains("Unter den Linden 5"), 20000));
            p.tap("Alexanderplatz 1");
            assertTrue(p.until(() -> "Alexanderplatz 1".contentEquals(((TextView) page.findViewById(R.id.edit_stops_pickup)).getText()), 10000));
            assertEquals(page, p.front());
            p.type(R.id.edit_stops_dropoff, "linden");
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Alexanderplatz 1 → Unter den Linden 5"), 10000));
            p.back();
            assertEquals(page, p.await(PassengerEditWaypointsActivity.class));
            p.idle(500);
            assertEquals(page, p.front());
            p.back();
            p.await(PassengerMainActivity.class);
            p.idle(500);
            assertEquals(PassengerMainActivity.class, p.front().getClass());

            // Booked from the searched pickup: Confirm order takes a tap once the pickup and the destination are set.
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_pickup, "alex");
            assertTrue(p.until(() -> p.texts().contains("Alexanderplatz 1"), 20000));
            p.tap("Alexanderplatz 1");
            p.type(R.id.edit_stops_dropoff, "linden");
            assertTrue(p.until(() -> p.texts().contains("Unter den Linden 5"), 20000));
            p.tap("Unter den Linden 5");
            pricedAndBooked(p);
            assertEquals(1, p.server.received.stream().filter(m -> (m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m)
                    instanceof app.messages.ConfirmOrderCustomerRequest).count());
        }
    }

    /**
     * With the network down, Where to? throws nothing; once the link is back the page's search is asked again, and a typed
     * text finds its places.
     */
    @Test
    public void searchAsksAgainOnceTheLinkIsBack() throws Exception {
        java.util.List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.addPlace("Alexanderplatz 1", 52.5219, 13.4132);
            p.await(PassengerMainActivity.class);
            p.server.down = true;
            p.server.dropLinks();
            assertTrue(p.until(() -> app.startup.App.instance.growthSession.attachedConnection.get() == null, 10000));
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.idle(500);
            p.server.down = false;
            assertTrue(p.until(() -> p.texts().contains("Alexanderplatz 1") && p.texts().contains("Unter den Linden 5"), 20000));
            p.type(R.id.edit_stops_dropoff, "linden");
            assertTrue(p.until(() -> p.texts().contains("Unter den Linden 5") && !p.texts().contains("Alexanderplatz 1"), 20000));
            assertEquals(java.util.List.of(), unhandled);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }

    /** A search the server answers with nothing lists no places and throws nothing; the next search goes out and finds its place. */
    @Test
    public void searchAnsweredWithNothingListsNothing() throws Exception {
        java.util.List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.answeredEmpty.add(app.messages.SearchAddressRequest.class);
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_dropoff, "linden");
            assertTrue(p.until(() -> p.server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch e
                    && e.messages.get(0) instanceof app.messages.SearchAddressRequest s && "linden".equals(s.text)), 10000));
            p.idle(500);
            assertFalse(p.texts().contains("Unter den Linden 5"));
            p.server.answeredEmpty.clear();
            p.type(R.id.edit_stops_dropoff, "unter");
            assertTrue(p.until(() -> p.texts().contains("Unter den Linden 5"), 20000));
            assertEquals(java.util.List.of(), unhandled);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }

    /**
     * Where to? opened with the link down (the located pickup's region info asked then): once the link is back, the place
     * picked leads to a summary with the region's class and price, and Confirm order books.
     */
    @Test
    public void whereToOpenedWhileDownGetsItsPricesOnceBack() throws Exception {
        try (Passenger p = new Passenger(true)) {
            locatedPickup(p);
            linkDown(p);
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.idle(500);
            p.server.down = false;
            p.type(R.id.edit_stops_dropoff, "linden");
            assertTrue(p.until(() -> p.texts().contains("Unter den Linden 5"), 20000));
            p.tap("Unter den Linden 5");
            pricedAndBooked(p);
        }
    }

    /**
     * A found place tapped with the link down: while its lookup is held Confirm order stays disabled and nothing is booked; once
     * the link is back the place gets its point, the prices show and Confirm order books the order with both stops.
     */
    @Test
    public void placePickedWhileDownGetsItsPricesOnceBack() throws Exception {
        try (Passenger p = new Passenger(true)) {
            locatedPickup(p);
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_dropoff, "linden");
            assertTrue(p.until(() -> p.texts().contains("Unter den Linden 5"), 20000));
            linkDown(p);
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            p.tap("Confirm");
            PassengerConfirmOrderActivity confirm = p.await(PassengerConfirmOrderActivity.class);
            p.idle(500);
            assertFalse(confirm.findViewById(R.id.confirm_order_button).isEnabled());
            p.back();
            p.server.down = false;
            pricedAndBooked(p);
            java.util.List<String> booked = p.server.orders.keySet().stream().filter(p.server.orders::get).toList();
            assertEquals(1, booked.size());
            assertEquals(52.5170, p.server.routes.entrySet().stream().filter(e -> e.getKey().value.equals(booked.get(0)))
                    .findFirst().orElseThrow().getValue()[1].lat, 1e-9);
        }
    }

    /** Where to? -> Skip: the summary of the pickup alone, priced so, whose Confirm order books one order with the pickup alone. */
    @Test
    public void skippedDropoffBooksThePickupAlone() throws Exception {
        try (Passenger p = new Passenger(true)) {
            locatedPickup(p);
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.tap("Skip");
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Alexanderplatz 1, Berlin")
                    && p.texts().contains("economy · 0.00 · 1 min"), 10000));
            String order = booked(p);
            assertFalse(p.server.routes.keySet().stream().anyMatch(o -> o.value.equals(order)));
        }
    }

    /**
     * A drop-off whose place the server no longer knows: Confirm order stays disabled; another place picked on the page books
     * the order with both stops.
     */
    @Test
    public void dropoffNotFoundIsNotBooked() throws Exception {
        try (Passenger p = new Passenger(true)) {
            locatedPickup(p);
            p.server.addPlace("Brandenburger Tor", 52.5163, 13.3777);
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_dropoff, "linden");
            assertTrue(p.until(() -> p.texts().contains("Unter den Linden 5"), 20000));
            p.server.placeTitles.values().remove("Unter den Linden 5");
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            p.tap("Confirm");
            PassengerConfirmOrderActivity confirm = p.await(PassengerConfirmOrderActivity.class);
            p.idle(1000);
            assertFalse(confirm.findViewById(R.id.confirm_order_button).isEnabled());
            p.back();
            p.back();
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_dropoff, "tor");
            assertTrue(p.until(() -> p.texts().contains("Brandenburger Tor"), 20000));
            p.tap("Brandenburger Tor");
            p.await(PassengerOrderSummaryActivity.class);
            String order = booked(p);
            assertEquals(52.5163, p.server.routes.entrySet().stream().filter(e -> e.getKey().value.equals(order))
                    .findFirst().orElseThrow().getValue()[1].lat, 1e-9);
        }
    }

    /** Home, with the device's location (Alexanderplatz 1) taken as the pickup in a region with an economy class. */
    private static void locatedPickup(Passenger p) throws Exception {
        p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
        p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
        p.server.tariffs.put(standin.StandInServer.region(52.5219, 13.4132), java.util.List.of("economy"));
        p.server.tariffPricesPerKm.put("economy", 150L);
        p.server.regionCities.put(standin.StandInServer.region(52.5219, 13.4132), 7L);
        p.server.regionTimeZones.put(standin.StandInServer.region(52.5219, 13.4132), "+01:00");
        PassengerMainActivity home = p.await(PassengerMainActivity.class);
        p.tap("Use my location");
        assertTrue(p.until(() -> ((app.payment.CheckoutViewModel) home.screenModel).getSelectedAddress().isPresent(), 15000));
    }

    /** The network down: the link dropped and not dialled again. */
    private static void linkDown(Passenger p) throws Exception {
        p.server.down = true;
        p.server.dropLinks();
        assertTrue(p.until(() -> app.startup.App.instance.growthSession.attachedConnection.get() == null, 10000));
    }

    /** The summary shows the class with its price over the whole route; Confirm, then Confirm order books the order. */
    private static void pricedAndBooked(Passenger p) throws Exception {
        p.await(PassengerOrderSummaryActivity.class);
        assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("economy · 2.59 · 3 min"), 15000));
        booked(p);
    }

    /** Confirm, then Confirm order once enabled: the one order the server holds confirmed, by its id. */
    private static String booked(Passenger p) throws Exception {
        p.tap("Confirm");
        PassengerConfirmOrderActivity confirm = p.await(PassengerConfirmOrderActivity.class);
        assertTrue(p.until(() -> confirm.findViewById(R.id.confirm_order_button).isEnabled(), 15000));
        p.tap("Confirm order");
        assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
        java.util.List<String> booked = p.server.orders.keySet().stream().filter(p.server.orders::get).toList();
        assertEquals(1, booked.size());
        return booked.get(0);
    }
}

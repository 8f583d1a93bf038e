package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.CancelDetails;
import app.model.Card;
import app.protocol.EnvelopeBatch;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Passenger;

/**
 * My trips, from the start, on a Danish phone (360x800) in Copenhagen: the past orders the server keeps, a page of one at a time
 * (the older one follows), under their section's header, each row (the order history's binder) with when it was made, its
 * pickup's address as booked, its destination's point and its price or, for the one the driver cancelled, the cancelled mark,
 * each row apart from the next; a tapped row opens its detail, whose Remove and Rate read in Danish, as do its route from the
 * pickup's address and, for the cancelled one, Not paid; the one finished paid with no payments listed reads paid.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    @Test
    @Config(qualifiers = "da-rDK-w360dp-h800dp")
    public void myTripsListsThePastOrdersPageByPageAndOpensTheTappedOne() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Passenger.setTimeZone(TimeZone.getTimeZone("Europe/Copenhagen"));
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.server.historyPage = 1;
            long before = System.currentTimeMillis();
            // booked on an earlier run: the server's past orders, the middle one cancelled by the driver (no fare), each next one
            // made a few ms later
            for (long fare : new long[] {1250, 0, 2340}) {
                Thread.sleep(5);
                Card order = passenger.server.newOrder();
                passenger.server.statuses.put(order, fare == 0 ? OrderStatus.CANCELLED_BY_DRIVER : OrderStatus.FINISHED_PAID);
                if (fare > 0) {
                    passenger.server.fares.put(order, new Money(fare, "EUR"));
                }
                passenger.server.routes.put(order, new CancelDetails[] {point(48.8566, 2.3522), point(48.8443, fare / 1000.0)});
                passenger.server.pickupAddresses.put(order, "Rue de Rivoli 10, Paris");
            }
            passenger.tap("Mine ordrer");
            passenger.await(PassengerTripsActivity.class);
            assertTrue(passenger.texts().toString(),
                    passenger.until(() -> passenger.texts().containsAll(List.of("23.40 EUR", "Annulleret", "12.50 EUR")), 15000));
            List<String> shown = passenger.texts();
            int cancelled = shown.indexOf("Annulleret");
            int paid = shown.indexOf("12.50 EUR");
            // newest first under their section's header, each row: when it was made, pickup, destination, price or mark
            assertTrue(shown.toString(), shown.indexOf("Tidligere ture") < shown.indexOf("23.40 EUR") && cancelled < paid);
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            List<String> made = List.of(format.format(new Date(before)), format.format(new Date(System.currentTimeMillis())));
            assertTrue(shown.toString(), made.contains(shown.get(paid - 3)) && made.contains(shown.get(cancelled - 3)));
            assertEquals(List.of("Rue de Rivoli 10, Paris", "48.8443, 1.25"), shown.subList(paid - 2, paid));
            assertEquals(List.of("Rue de Rivoli 10, Paris", "48.8443, 0.0"), shown.subList(cancelled - 2, cancelled));
            assertEquals(shown.toString(), 1, Collections.frequency(shown, "Annulleret"));
            // the mark ends its own row: space before the next row's time
            View mark = passenger.find("Annulleret");
            ViewGroup row = (ViewGroup) mark.getParent();
            ViewGroup list = (ViewGroup) row.getParent();
            View next = list.getChildAt(list.indexOfChild(row) + 1).findViewById(R.id.trips_row_time);
            int[] markAt = new int[2];
            int[] nextAt = new int[2];
            mark.getLocationInWindow(markAt);
            next.getLocationInWindow(nextAt);
            assertTrue(markAt[1] + mark.getHeight() + " < " + nextAt[1], markAt[1] + mark.getHeight() < nextAt[1]);
            passenger.tap("12.50 EUR");
            passenger.await(PassengerTripInfoActivity.class);
            // the trip finished paid though its record lists no payments; its route from the pickup's address, in Danish
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts()
                    .containsAll(List.of("Slet bestilling", "Bedøm denne ordre", "Paid", "Fra Rue de Rivoli 10, Paris til 48.8443, 1.25")), 15000));
            passenger.back();
            passenger.tap("Annulleret");
            passenger.await(PassengerTripInfoActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("Ikke betalt"), 15000));
        } finally {
            Passenger.setTimeZone(zone);
        }
    }

    /**
     * From the start on a phone in the pickup's zone: an order booked for a later pickup time and given a driver, a running order
     * booked on an earlier run (pushed, its driver on the way) and a past one the history lists with no route: My trips lists the
     * running one with when it was made, its pickup as booked and its destination, the booked-ahead one under its pickup time with
     * its pickup and destination as booked and the driver's assignment, and the past one with no destination; the booked-ahead one's
     * details name its route as booked.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void myTripsDatesRunningOrdersWhenMadeAndBookedAheadOnesByTheirPickupTime() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Passenger.setTimeZone(TimeZone.getTimeZone("GMT+01:00")); // the pickup's zone, as the stand-in's region gives it
        try (Passenger passenger = new Passenger(true)) {
            com.lanviren.taxi.passenger.view.ConfirmPageTest.confirmPage(passenger);
            passenger.clearOfTheTimeStep();
            passenger.tap("Choose the pick-up time");
            passenger.await(com.lanviren.taxi.passenger.view.PassengerPickupTimeActivity.class);
            passenger.tap("Later");
            passenger.await(com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity.class);
            passenger.tap("Confirm order");
            assertTrue(passenger.until(() -> passenger.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            Card booked = new Card(passenger.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
            long pickupAt = passenger.server.received.stream()
                    .map(m -> m instanceof EnvelopeBatch ? ((EnvelopeBatch) m).messages.get(0) : m).filter(m -> m instanceof ItineraryRequest r && r.itinerary.scheduledTime != 0L)
                    .mapToLong(m -> ((ItineraryRequest) m).itinerary.scheduledTime).reduce((a, b) -> b).getAsLong();
            Card past = passenger.server.newOrder(); // booked on an earlier run: a past order the history lists with no route
            passenger.server.statuses.put(past, OrderStatus.FINISHED_PAID);
            passenger.server.fares.put(past, new Money(990, "EUR"));
            passenger.back();
            passenger.tap("My trips");
            passenger.await(PassengerTripsActivity.class);
            long before = System.currentTimeMillis();
            Card running = passenger.server.newOrder(); // booked on an earlier run, pushed running below
            long after = System.currentTimeMillis();
            passenger.server.routes.put(running, new CancelDetails[] {point(48.8566, 2.3522), point(48.8443, 2.3749)});
            passenger.server.pickupAddresses.put(running, "Rue de Rivoli 10, Paris");
            // each given its driver: its trip's screen opens over My trips, back leaves it
            for (Card order : List.of(booked, running)) {
                passenger.server.pushOrder(order, OrderStatus.ASSIGNED);
                assertTrue(passenger.until(() -> order.value.equals(passenger.front().getIntent().getStringExtra("orderId")), 15000));
                passenger.back();
                passenger.await(PassengerTripsActivity.class);
            }
            assertTrue(passenger.texts().toString(),
                    passenger.until(() -> passenger.texts().containsAll(List.of("9.90 EUR", "Driver assigned")), 15000));
            List<String> shown = passenger.texts();
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            List<String> made = List.of(format.format(new Date(before)), format.format(new Date(after)));
            int rivoli = shown.indexOf("Rue de Rivoli 10, Paris");
            assertTrue(shown.toString(), made.contains(shown.get(rivoli - 1)) && shown.get(rivoli + 1).equals("48.8443, 2.3749"));
            int berlin = shown.indexOf("Alexanderplatz 1, Berlin");
            assertEquals(shown.toString(), List.of(format.format(new Date(pickupAt)), "Alexanderplatz 1, Berlin", "Unter den Linden 5",
                    "Driver assigned"), shown.subList(berlin - 1, berlin + 3));
            assertEquals(shown.toString(), 1, Collections.frequency(shown, "Driver assigned")); // the running one's row has no mark
            assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.contains("1970") || t.contains("0.0, 0.0")));
            passenger.tap("Unter den Linden 5");
            passenger.await(PassengerTripInfoActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("From Alexanderplatz 1, Berlin to Unter den Linden 5"), 15000));
        } finally {
            Passenger.setTimeZone(zone);
        }
    }

    static CancelDetails point(double lat, double lng) {
        CancelDetails point = new CancelDetails();
        point.lat = lat;
        point.lng = lng;
        return point;
    }
}

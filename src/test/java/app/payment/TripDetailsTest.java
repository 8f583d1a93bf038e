/*
 * Two Robolectric tests drive the passenger app through the Passenger harness, whose fake server
 * keeps per-order maps (status, fare, route, addresses, tariff, driver, payments) that each test
 * fills before opening My trips and the tapped order's details. The first checks a finished cash
 * trip's details, then that Receipt and Contact each hand an intent outside the app, read from the
 * last entry of p.outside, and that OK returns to the list. The second pushes an assigned order
 * with a pickup a day ahead, leaves the trip screen that opens for it, and cancels it from its
 * details with a typed reason, waiting for the server's status to change.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.messages.OrderStatus;
import app.model.CancelDetails;
import app.model.Card;
import app.model.Payment;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerCancelOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerTripInfoActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** A trip's details from My trips: a past trip's record as the server keeps it, its receipt, contact and OK; a booked-ahead order's Cancel. */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsTest {
    @Test
    public void pastTripShowsItsRecordReceiptAndContact() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            // Read just before the order is made, so its formatted time matches the shown order
            // time at the minute precision DateFormat.SHORT gives.
            long before = System.currentTimeMillis();
            Card order = p.server.newOrder(); // booked on an earlier run, ridden and paid in cash
            p.server.statuses.put(order, OrderStatus.FINISHED_PAID);
            // The amount is in minor units: 1250 is shown as "12.50 EUR", the text the row is
            // tapped by below.
            p.server.fares.put(order, new Money(1250, "EUR"));
            // The pickup point has no address in the maps, so the details name it by its
            // coordinates, "48.8566, 2.3522"; the destination reads by its address.
            p.server.routes.put(order, new CancelDetails[] {point(48.8566, 2.3522), point(48.8443, 2.3749)});
            p.server.destinationAddresses.put(order, "Gare du Nord");
            p.server.orderTariffs.put(order, "economy");
            p.server.assignDriver(order, "+15550123", false);
            p.server.drivers.get(order).name = "Jens Hansen";
            p.server.drivers.get(order).sosPhone = "+4570100100";
            Payment cash = new Payment();
            cash.type = model.PaymentType.CASH;
            cash.status = model.PaymentStatus.PAID;
            p.server.tripPayments.put(order, List.of(cash));
            p.tap("My trips");
            p.await(PassengerTripsActivity.class);
            p.tap("12.50 EUR");
            p.await(PassengerTripInfoActivity.class);
            String made = "Ordered " + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(before));
            // until polls for up to 15000 ms; the message prints every shown text if it times out.
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("From 48.8566, 2.3522 to Gare du Nord", made,
                    "economy", "Driver: Jens Hansen · +4570100100", "Cash", "Paid", "12.50 EUR")), 15000));
            p.tap("Receipt");
            // p.outside records intents sent out of the app; the last entry is the one this tap
            // sent.
            assertEquals(Intent.ACTION_VIEW, p.outside.get(p.outside.size() - 1).getAction());
            assertEquals("https://receipts.example.com/" + order.value, p.outside.get(p.outside.size() - 1).getDataString());
            p.tap("Contact");
            // The plus sign of the number is percent-encoded as %2B in the tel URI.
            assertEquals("tel:%2B4570100100", p.outside.get(p.outside.size() - 1).getDataString());
            // find gives null when no view shows the text: a finished trip offers no Cancel order.
            assertTrue(p.find("Cancel order") == null);
            p.tap("OK");
            p.await(PassengerTripsActivity.class);
        }
    }

    /** An order booked ahead, its driver assigned: its details offer Cancel order, which cancels it on the cancel page. */
    @Test
    public void bookedAheadOrderIsCancelledFromItsDetails() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            Card order = p.server.newOrder(); // booked ahead on an earlier run
            // A pickup 86,400,000 ms (one day) ahead makes the order booked ahead.
            p.server.pickupTimes.put(order, System.currentTimeMillis() + 86_400_000L);
            p.server.pushOrder(order, OrderStatus.ASSIGNED);
            // The pushed ASSIGNED status opens the trip's screen carrying the order id; back
            // leaves it before My trips is opened.
            assertTrue(p.until(() -> order.value.equals(p.front().getIntent().getStringExtra("orderId")), 15000));
            p.back();
            p.tap("My trips");
            p.await(PassengerTripsActivity.class);
            p.tap("Driver assigned");
            p.await(PassengerTripInfoActivity.class);
            p.tap("Cancel order");
            p.await(PassengerCancelOrderActivity.class);
            p.tap("Other reason");
            p.type(R.id.cancel_order_reason, "Plans changed");
            p.tap("Cancel with this reason");
            // The other reason with a typed text is expected to reach the server as
            // CANCELLED_DECIDED_NOT_TO_GO.
            assertTrue(p.until(() -> p.server.statuses.get(order) == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, 15000));
        }
    }

    /**
     * Only latitude and longitude are set; no address goes with the point.
     */
    static CancelDetails point(double lat, double lng) {
        CancelDetails point = new CancelDetails();
        point.lat = lat;
        point.lng = lng;
        return point;
    }
}

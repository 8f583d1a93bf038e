package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import start.Passenger;

/**
 * From the start, the confirm page's payment method opens the order's payment method page: the order has no company
 * info (no first-commit line gives a booking one), so the page allows no method and ends at once, back on the confirm page.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPaymentMethodTest {
    @Test
    public void paymentMethodPageEndsWithNoMethodAllowed() throws Exception {
        app.placeevents.PlaceEvents.get().bookings.clear(); // no orders left running by earlier tests
        try (Passenger p = new Passenger(true)) {
            PassengerConfirmOrderActivity page = ConfirmPageTest.confirmPage(p);
            p.tap("Choose how to pay");
            assertTrue(p.until(() -> ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).contains("empty allowedPaymentMethods")), 15000));
            p.idle(500);
            assertTrue(p.front() == page); // the page ended with its screen
            p.tap("Confirm order"); // the order is still booked from the confirm page
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
        }
    }
}

package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertTrue;

import app.messages.ItineraryRequest;
import app.messages.PaymentMethodKind;
import app.protocol.EnvelopeBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import start.Passenger;

/**
 * From the start, the confirm page's payment method opens the order's payment method page: the order has no company
 * info (no first-commit line gives a booking one), so the page allows no method and ends at once, back on the confirm page;
 * a re-order's has the class its order was booked in.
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

    /**
     * A re-order (Order again) starts with the tariff class the server booked its order in: its page lists the region's methods (cash,
     * the saved card, the wallet), a tapped one is the order's (a card once the server confirms it).
     */
    @Test
    public void reorderChoosesItsPaymentMethod() throws Exception {
        app.placeevents.PlaceEvents.get().bookings.clear(); // no orders left running by earlier tests
        try (Passenger p = new Passenger(true)) {
            p.server.tariffClasses.put("economy", new String[] {"1", "2"});
            p.server.tariffPaymentTypes.addAll(java.util.List.of("CREDIT_CARD", "WALLET"));
            p.server.balances.put(new app.model.Card("wallet-1"), 500L); // the passenger's wallet
            p.await(PassengerMainActivity.class);
            p.tap("Payment methods"); // a saved card
            p.await(com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity.class);
            p.type(com.lanviren.taxi.android.R.id.add_card_number, "4111 1111 1111 1111");
            p.type(com.lanviren.taxi.android.R.id.card_form_expiry, "1230");
            p.front().findViewById(com.lanviren.taxi.android.R.id.card_form_confirm).performClick();
            TripScreenFromStartTest.orderAgain(p);
            p.tap("Confirm");
            PassengerConfirmOrderActivity page = p.await(PassengerConfirmOrderActivity.class);
            p.tap("Choose how to pay");
            p.await(PassengerSelectPaymentActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("CASH") != null, 15000));
            assertTrue(p.texts().toString(), p.texts().stream().anyMatch(t -> t.endsWith("* 1111"))); // the saved card's row
            p.tap("CASH");
            assertTrue(p.until(() -> p.front() == page, 15000)); // cash chosen, the page ended
            // the order's draft at the server carries it
            assertTrue(p.until(() -> drafted(p, model.PaymentType.CASH), 15000));
            p.tap("Choose how to pay"); // the saved card: the server confirms it
            p.await(PassengerSelectPaymentActivity.class);
            assertTrue(p.until(() -> p.find("WALLET") != null, 15000));
            p.tap(p.texts().stream().filter(t -> t.endsWith("* 1111")).findFirst().get());
            assertTrue(p.until(() -> drafted(p, model.PaymentType.CREDIT_CARD), 15000));
            assertTrue(received(p).anyMatch(m -> m instanceof app.messages.ConfirmCardRequest));
            p.back();
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Choose how to pay"); // the wallet
            p.await(PassengerSelectPaymentActivity.class);
            assertTrue(p.until(() -> p.find("WALLET") != null, 15000));
            p.tap("WALLET");
            assertTrue(p.until(() -> drafted(p, model.PaymentType.WALLET), 15000));
        }
    }

    /** The messages the server received, each out of its envelope. */
    private static java.util.stream.Stream<Object> received(Passenger p) {
        return p.server.received.stream().<Object>map(m -> m instanceof EnvelopeBatch e ? e.messages.get(0) : m);
    }

    /** Whether an order draft the server received carries the payment method. */
    private static boolean drafted(Passenger p, model.PaymentType type) {
        return received(p).anyMatch(m -> m instanceof ItineraryRequest r
                && r.itinerary.paymentMethods != null && ((PaymentMethodKind) r.itinerary.paymentMethods.get(0)).type == type);
    }
}

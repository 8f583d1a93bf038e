package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import app.messages.OrderStatus;
import app.model.Card;

import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;
import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;
import com.lanviren.taxi.passenger.view.R;

import model.Money;
import model.PaymentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** From the start, with a saved card: the order's total screen shows the server's fare, paid by that card (refused while the server does not know it, or the order, whose Pay request fails; a total screen made anew names the card the server says it was last paid with; a repriced record of the order shows its new amount), and the paid order's completion opens the rate screen, whose stars and comment reach the server on submit, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class RateTripTest {
    @Test
    public void submittedRatingReachesServer() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Payment methods"); // a saved card to pay with
            passenger.await(com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity.class);
            passenger.type(R.id.add_card_number, "4111 1111 1111 1111");
            passenger.type(R.id.card_form_expiry, "1230");
            passenger.tap(passenger.front().findViewById(R.id.card_form_confirm));
            passenger.await(PassengerMainActivity.class);
            Card order = passenger.server.newOrder(); // the order the server opened for the passenger
            passenger.server.fares.put(order, new Money(1250, "EUR"));
            passenger.server.pushOrder(order, OrderStatus.PAYMENT);
            passenger.await(PassengerTripTotalActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("12.50 EUR"), 15000)); // the server's fare
            passenger.tap("Payment method");
            passenger.await(PassengerSelectPaymentActivity.class);
            passenger.tap("VISA * 1111");
            passenger.await(PassengerTripTotalActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("VISA * 1111"), 15000));
            String saved = passenger.server.cards.remove("card-1"); // the server refuses a card it does not know
            passenger.tap("Pay by card");
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("Payment refused: VISA * 1111"), 15000));
            passenger.server.orders.remove(order.value); // the Pay request itself refused: the server answers nothing
            passenger.tap("Pay by card");
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("Something went wrong. Please try again later."), 15000));
            passenger.server.orders.put(order.value, Boolean.FALSE);
            // the device turned: the total screen made anew shows the card the server says the order was last paid with, ready to pay
            passenger.stack.get(passenger.stack.size() - 1).recreate();
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("VISA * 1111") && passenger.find("Pay by card").isEnabled(), 15000));
            // a pushed record of the order reaches the screen: the repriced order's amount due shows
            passenger.server.fares.put(order, new Money(1500, "EUR"));
            passenger.server.pushOrder(order, OrderStatus.PAYMENT);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("15.00 EUR"), 15000));
            passenger.server.cards.put("card-1", saved);
            passenger.tap("Pay by card"); // paid: the server finishes the order
            passenger.await(PassengerRateTripActivity.class);
            assertEquals(model.PaymentStatus.PAID, passenger.server.tripPayments.get(order).get(1).status);
            assertEquals("card-1", passenger.server.tripPayments.get(order).get(1).cardId.value);

            ((RatingBar) passenger.front().findViewById(R.id.rate_trip_rating)).setRating(2);
            passenger.type(R.id.rate_trip_comment, "Late pickup");
            passenger.tap("Submit");
            assertTrue(passenger.until(() -> passenger.server.ratings.get(order) != null && passenger.server.ratings.get(order).rating == 2 && !(passenger.front() instanceof PassengerRateTripActivity), 15000));
            assertEquals("Late pickup", passenger.server.ratings.get(order).comment);
        }
    }

    /**
     * An order pushed with its driver at the payment stage: the total screen's SOS offers the driver's number and the region's
     * emergency number, and dials the one picked.
     */
    @Test
    public void totalScreensSosOffersTheEmergencyNumbers() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            Card order = new Card("order-sos");
            passenger.server.assignDriver(order, "+15550123", false);
            passenger.server.pushOrder(order, OrderStatus.PAYMENT);
            passenger.await(PassengerTripTotalActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.find("SOS") != null, 15000));
            passenger.tap("SOS");
            passenger.await(com.lanviren.taxi.android.presentation.EmergencyActivity.class);
            assertTrue(passenger.until(() -> passenger.find("+15550123") != null && passenger.find("112") != null, 15000));
            passenger.tap("112");
            assertEquals("112", passenger.outside.get(passenger.outside.size() - 1).getData().getSchemeSpecificPart());
        }
    }

    /**
     * The link drops while the total screen of an order booked to be paid in cash waits for the order's payments: the screen
     * stays, with nothing left unhandled, and once the link is back it names Cash.
     */
    @Test
    public void totalScreenStaysWhenTheLinkDropsBeforeThePayments() throws Exception {
        java.util.List<Throwable> unhandled = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.server.held.add(payments.OrderPaymentsRequest.class);
            passenger.server.orderMethods.put(new Card("order-1"), PaymentType.CASH); // booked with Cash on an earlier run
            passenger.server.pushOrder(new Card("order-1"), OrderStatus.PAYMENT);
            PassengerTripTotalActivity total = passenger.await(PassengerTripTotalActivity.class);
            assertTrue(passenger.until(() -> passenger.server.received.stream().filter(m -> m instanceof app.protocol.EnvelopeBatch e
                    && e.messages.get(0) instanceof payments.OrderPaymentsRequest).count() == 2, 15000)); // the payments and the method
            passenger.server.held.clear(); // the first requests stay unanswered; those sent anew are answered
            passenger.server.dropLinks();
            assertTrue(passenger.until(() -> passenger.server.received.stream().filter(m -> m instanceof app.protocol.EnvelopeBatch e
                    && e.messages.get(0) instanceof app.model.SessionRequest).count() == 2, 15000)); // dialled again
            passenger.idle(500);
            assertEquals(total, passenger.front());
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.find("Cash") != null, 15000)); // the link back
            assertEquals(java.util.List.of(), unhandled);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }

    /** An order booked to be paid in cash: its total screen names Cash as the booking's payment picker does, and so after Cash is picked there. */
    @Test
    public void cashOrdersTotalNamesCash() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            com.lanviren.taxi.passenger.view.ConfirmPageTest.confirmPage(passenger);
            passenger.tap("Choose how to pay");
            passenger.await(PassengerSelectPaymentActivity.class);
            passenger.tap("Cash");
            passenger.tap("Confirm order");
            assertTrue(passenger.until(() -> passenger.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            Card order = new Card(passenger.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
            passenger.server.pushOrder(order, OrderStatus.PAYMENT);
            passenger.await(PassengerTripTotalActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.find("Cash") != null, 15000));
            passenger.tap("Payment method");
            passenger.await(PassengerSelectPaymentActivity.class);
            passenger.tap("Cash");
            passenger.await(PassengerTripTotalActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.find("Cash") != null && passenger.find("CASH") == null, 15000));
        }
    }

    /**
     * An order paid in part (5.00 EUR in cash on an earlier run): its total page lists the total and what is paid, and its Trip
     * details open the order's details, not paid; the rest paid by the saved card, which is charged what is due, the rate page
     * shows the amount and opens the details too, now paid.
     */
    @Test
    public void partlyPaidOrdersTotalAndRatePagesShowWhatIsPaidAndOpenTheDetails() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Payment methods"); // a saved card to pay with
            passenger.await(com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity.class);
            passenger.type(R.id.add_card_number, "4111 1111 1111 1111");
            passenger.type(R.id.card_form_expiry, "1230");
            passenger.tap(passenger.front().findViewById(R.id.card_form_confirm));
            passenger.await(PassengerMainActivity.class);
            Card order = passenger.server.newOrder();
            passenger.server.fares.put(order, new Money(1250, "EUR"));
            passenger.server.tripPayments.put(order, new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of(cash(500))));
            passenger.server.pushOrder(order, OrderStatus.PAYMENT);
            passenger.await(PassengerTripTotalActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts()
                    .containsAll(java.util.List.of("7.50 EUR", "Total 12.50 EUR", "Cash 5.00 EUR")), 15000));
            passenger.tap("Trip details");
            passenger.await(com.lanviren.taxi.passenger.view.PassengerTripInfoActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().containsAll(java.util.List.of("Cash", "12.50 EUR", "Not paid")), 15000));
            passenger.back();
            passenger.await(PassengerTripTotalActivity.class);
            passenger.tap("Payment method");
            passenger.await(PassengerSelectPaymentActivity.class);
            passenger.tap("VISA * 1111");
            passenger.await(PassengerTripTotalActivity.class);
            passenger.tap("Pay by card"); // the rest: paid, the server finishes the order
            passenger.await(PassengerRateTripActivity.class);
            assertEquals(750, passenger.server.tripPayments.get(order).get(1).amount.amount);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("12.50 EUR"), 15000));
            passenger.tap("Trip details");
            passenger.await(com.lanviren.taxi.passenger.view.PassengerTripInfoActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().containsAll(java.util.List.of("Cash, VISA * 1111", "Paid")), 15000));
        }
    }

    private static app.model.Payment cash(long amount) {
        app.model.Payment payment = new app.model.Payment();
        payment.type = PaymentType.CASH;
        payment.status = model.PaymentStatus.PAID;
        payment.amount = new Money(amount, "EUR");
        return payment;
    }

    /** A card the server marks for its CVV: Pay by card asks for the CVV on the total screen, and the payment carries it; on the rate screen a comment typed, then 5 stars: the rating saved at once carries the comment. */
    @Test
    public void cardMarkedForItsCvvIsPaidWithIt() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.server.cvvCards.add("card-1");
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Payment methods");
            passenger.await(com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity.class);
            passenger.type(R.id.add_card_number, "4111 1111 1111 1111");
            passenger.type(R.id.card_form_expiry, "1230");
            passenger.tap(passenger.front().findViewById(R.id.card_form_confirm));
            passenger.await(PassengerMainActivity.class);
            Card order = passenger.server.newOrder();
            passenger.server.fares.put(order, new Money(1250, "EUR"));
            passenger.server.pushOrder(order, OrderStatus.PAYMENT);
            passenger.await(PassengerTripTotalActivity.class);
            passenger.tap("Payment method");
            passenger.await(PassengerSelectPaymentActivity.class);
            passenger.tap("VISA * 1111");
            passenger.await(PassengerTripTotalActivity.class);
            android.view.View cvv = passenger.front().findViewById(R.id.trip_total_cvv);
            assertEquals(android.view.View.GONE, cvv.getVisibility());
            passenger.tap("Pay by card");
            assertTrue(passenger.until(() -> cvv.getVisibility() == android.view.View.VISIBLE, 15000));
            assertTrue(passenger.server.tripPayments.getOrDefault(order, java.util.List.of()).isEmpty());
            passenger.type(R.id.trip_total_cvv, "123");
            passenger.tap("Pay by card");
            passenger.await(PassengerRateTripActivity.class);
            assertEquals("123", passenger.server.cardCvvs.get(order));
            assertEquals(model.PaymentStatus.PAID, passenger.server.tripPayments.get(order).get(0).status);
            passenger.type(R.id.rate_trip_comment, "Fine ride");
            ((RatingBar) passenger.front().findViewById(R.id.rate_trip_rating)).setRating(5);
            assertTrue(passenger.until(() -> passenger.server.ratings.get(order) != null && !(passenger.front() instanceof PassengerRateTripActivity), 15000));
            assertEquals(5, (int) passenger.server.ratings.get(order).rating);
            assertEquals("Fine ride", passenger.server.ratings.get(order).comment);
        }
    }
}

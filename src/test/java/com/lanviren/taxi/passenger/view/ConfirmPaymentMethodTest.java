package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.messages.ItineraryRequest;
import app.messages.PaymentMethodKind;
import app.protocol.EnvelopeBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, the summary's tariff rows take taps (a tap selects a class, a tap on the selected one opens its tariffs page, where
 * a way to pay's row tapped shows its details), its
 * pickup details go with the order, and the confirm page's payment method page lists what the selected class's tariffs take:
 * cash and the saved card, the one chosen goes with the order's draft; a re-order's has the class its order was booked in. Where the
 * tariffs take cards only, the summary's Confirm asks for a card that fits them, in a dialog over the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPaymentMethodTest {
    @Test
    public void bookingChoosesItsTariffPickupDetailsAndPayment() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffPaymentTypes.add("CREDIT_CARD");
            saveCard(p);
            summary(p, "economy", "comfort");
            assertTrue(row(p, "economy").isSelected());
            p.tap(row(p, "comfort")); // another class: selected
            assertTrue(p.until(() -> row(p, "comfort").isSelected() && !row(p, "economy").isSelected(), 5000));
            // the selected one: its tariffs page, once the route's quote has its prices (a stop's place found late prices it anew,
            // and a tap before the prices does nothing: the passenger taps again)
            for (int i = 0; i < 5 && !(p.front() instanceof PassengerFaresActivity); i++) {
                p.tap(row(p, "comfort"));
                p.until(() -> p.front() instanceof PassengerFaresActivity, 3000);
            }
            p.await(PassengerFaresActivity.class);
            // the class's page: its payment info and a row per item (each way to pay, the region's tariff of the class)
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of("comfort", "Cash, Card", "Card")), 5000));
            assertEquals(java.util.List.of("Cash", "Card", "comfort"), p.texts().subList(p.texts().indexOf("Cash"), p.texts().indexOf("Cash") + 3));
            p.tap("Card"); // a way to pay's row: its details, asked of the server (the class's price a kilometre at the pickup)
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("1.50 per km"), 10000));
            p.back();
            p.await(PassengerOrderSummaryActivity.class);
            p.tap("Pick-up details"); // the note to the driver and the pickup's comment
            p.await(PassengerPickupDetailsActivity.class);
            p.type(com.lanviren.taxi.android.R.id.pickup_details_order_comment, "Blue door");
            p.tap("Save");
            p.await(PassengerOrderSummaryActivity.class);
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Choose how to pay");
            p.await(PassengerSelectPaymentActivity.class); // the rows as the app's texts name them
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of("Cash", "VISA * 1111")), 15000));
            assertTrue(p.texts().toString(), p.texts().stream().filter("Cash"::equals).count() == 1 && !p.texts().contains("Card"));
            p.tap(p.texts().stream().filter(t -> t.endsWith("* 1111")).findFirst().get()); // the saved card
            assertTrue(p.until(() -> drafted(p, model.PaymentType.CREDIT_CARD), 15000));
            assertTrue(received(p).anyMatch(m -> m instanceof ItineraryRequest r && "Blue door".equals(r.itinerary.note)));
        }
    }

    /**
     * Where the tariffs take cards only: with none saved, Confirm asks for one; Add a card opens the add-card page, and the card
     * added, the order goes on to its confirm page; back on the summary, the saved card fits, so Confirm goes on at once, and the
     * order is booked.
     */
    @Test
    public void cardOnlyTariffsAskForACard() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffPaymentTypes.set(0, "CREDIT_CARD"); // in place of cash
            summary(p, "economy");
            p.tap("Confirm");
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a credit card") != null, 5000));
            p.tap("Add a card");
            addCard(p);
            p.await(PassengerConfirmOrderActivity.class);
            p.back();
            p.await(PassengerOrderSummaryActivity.class);
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            String order = p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get();
            assertEquals(model.PaymentType.CREDIT_CARD, p.server.orderMethods.get(new app.model.Card(order))); // the summary's default
        }
    }

    /**
     * The tariffs take two card types: with none saved, Confirm asks for a card; one of one type added from that prompt, the check runs
     * again and offers a card for a better search, or to go on, and so does the next Confirm. The prompt is a dialog over the summary:
     * the class rows under it are out of reach, back closes it and the summary stays.
     */
    @Test
    public void cardOfAnotherTypeOfferedForABetterSearch() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffPaymentTypes.set(0, "CREDIT_CARD");
            p.server.tariffCardTypes.add("MASTERCARD");
            summary(p, "economy", "comfort");
            p.tap("Confirm");
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a credit card") != null, 5000));
            p.tap("Add a card");
            addCard(p); // a VISA
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a card") != null && p.find("Continue") != null, 5000));
            assertTrue(p.texts().toString(), row(p, "comfort") == null); // under the prompt: no finger reaches it
            p.back(); // closes the prompt
            assertTrue(p.until(() -> p.find("Continue") == null && row(p, "comfort") != null, 5000));
            assertTrue(p.front() instanceof PassengerOrderSummaryActivity && row(p, "economy").isSelected() && !row(p, "comfort").isSelected());
            p.tap("Confirm"); // no class tapped since
            p.tap("Continue");
            p.await(PassengerConfirmOrderActivity.class);
        }
    }

    /**
     * A card picked in the wallet (New wallet's picker of the saved cards) leaves the order's card payment as it was: where the tariffs
     * take MASTERCARD only, Confirm still asks for a card that fits the two saved VISAs; where they take VISA and MASTERCARD, it offers
     * one for a better search.
     */
    @Test
    public void cardPickedInTheWalletKeepsTheCardCheck() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new app.model.Card("wallet-1"), 500L);
            p.server.tariffPaymentTypes.set(0, "CREDIT_CARD");
            p.server.tariffCardTypes.set(0, "MASTERCARD");
            saveCard(p);
            p.await(PassengerMainActivity.class);
            p.tap("Payment methods");
            p.await(com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class);
            p.tap("Add card");
            p.await(com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity.class);
            p.type(com.lanviren.taxi.android.R.id.add_card_number, "4012 8888 8888 1881");
            p.type(com.lanviren.taxi.android.R.id.card_form_expiry, "1230");
            p.tap(p.front().findViewById(com.lanviren.taxi.android.R.id.card_form_confirm));
            p.await(com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class);
            p.back();
            p.await(PassengerMainActivity.class);
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("New wallet"), 15000));
            p.tap("New wallet");
            p.await(PassengerSelectPaymentActivity.class);
            p.tap("VISA * 1881");
            p.await(com.lanviren.taxi.android.presentation.topup.TopUpActivity.class);
            p.back();
            p.await(CustomerWalletActivity.class);
            p.back();
            summary(p, "economy");
            p.tap("Confirm");
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a credit card") != null, 5000));
            p.back(); // the prompt
            p.back(); // the summary
            p.await(PassengerEditWaypointsActivity.class);
            p.back();
            p.server.tariffCardTypes.add(0, "VISA");
            summary(p, "economy");
            p.tap("Confirm");
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a card") != null && p.find("Continue") != null, 5000));
        }
    }

    /**
     * Add a card on Choose how to pay: the order's card added there is the one the order is drafted with; on the trip's total page
     * the card added there (a second one) is the one the trip is paid with.
     */
    @Test
    public void cardAddedOnChooseHowToPayPaysTheOrderAndTheTrip() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffPaymentTypes.add("CREDIT_CARD");
            summary(p, "economy");
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Choose how to pay");
            p.await(PassengerSelectPaymentActivity.class);
            p.tap("Add a card");
            addCard(p);
            p.await(PassengerSelectPaymentActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("VISA * 1111") != null && drafted(p, model.PaymentType.CREDIT_CARD), 15000));
            p.back();
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            app.model.Card order = new app.model.Card(p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
            p.server.fares.put(order, new model.Money(1250, "EUR"));
            p.server.pushOrder(order, app.messages.OrderStatus.PAYMENT);
            p.await(PassengerTripTotalActivity.class);
            p.tap("Payment method");
            p.await(PassengerSelectPaymentActivity.class);
            p.tap("Add a card");
            p.await(com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity.class);
            p.type(com.lanviren.taxi.android.R.id.add_card_number, "5555 5555 5555 4444");
            p.type(com.lanviren.taxi.android.R.id.card_form_expiry, "1230");
            p.tap(p.front().findViewById(com.lanviren.taxi.android.R.id.card_form_confirm));
            p.await(PassengerTripTotalActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("MC * 4444") != null, 15000));
            p.tap("Pay by card");
            p.await(PassengerRateTripActivity.class);
            assertEquals("card-2", p.server.tripPayments.get(order).get(0).cardId.value);
        }
    }

    /** The class tapped on the summary is the one the server books the order in (the draft names its vehicle class and tariff type). */
    @Test
    public void classPickedOnTheSummaryIsBooked() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffClasses.put("economy", new String[] {"1", "1"});
            p.server.tariffClasses.put("comfort", new String[] {"2", "2"});
            summary(p, "economy", "comfort");
            p.tap(row(p, "comfort"));
            assertTrue(p.until(() -> row(p, "comfort").isSelected(), 5000));
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            String order = p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get();
            assertEquals("comfort", p.server.orderTariffs.get(new app.model.Card(order)));
            assertEquals(model.PaymentType.CASH, p.server.orderMethods.get(new app.model.Card(order))); // none picked: the region's cash
        }
    }

    /**
     * With bonuses for the driver offered, Confirm order opens the bonus page on the order's price (the summary's, in the region's
     * currency): the bonus chosen goes with the order as Accept is tapped.
     */
    @Test
    public void bonusSetForTheDriverGoesWithTheOrder() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.bonusLevels.addAll(java.util.List.of(0L, 50L, 100L));
            p.server.regionCurrencies.put(standin.StandInServer.region(52.5219, 13.4132), "EUR");
            summary(p, "economy");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("economy · 2.59 EUR · 3 min"), 15000)); // in the region's currency
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Confirm order");
            CustomerBonusForDriverActivity bonus = p.await(CustomerBonusForDriverActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(java.util.List.of("Bonus for driver", "Extra amount", "Accept")));
            TextView price = bonus.findViewById(com.lanviren.taxi.android.R.id.bonus_confirm); // the ride's estimated price, with the bonus
            androidx.recyclerview.widget.RecyclerView levels = bonus.findViewById(com.lanviren.taxi.android.R.id.bonus_list);
            assertTrue(p.until(() -> levels.getChildCount() == 3 && price.getText().toString().matches(".*\\d.*"), 5000));
            long base = Long.parseLong(price.getText().toString().replaceAll("\\D", "")); // the summary's price of the order's class
            assertTrue(price.getText().toString(), price.getText().toString().contains("€"));
            p.tap(levels.getChildAt(1)); // the second level: 50
            assertTrue(p.until(() -> Long.parseLong(price.getText().toString().replaceAll("\\D", "")) == base + 50, 5000));
            p.tap("Accept"); // goes on with the bonus chosen
            assertTrue(p.until(() -> received(p).anyMatch(m -> m instanceof app.messages.ConfirmOrderCustomerRequest r
                    && Long.valueOf(50L).equals(r.secondaryCustomerOrderDetails.driverBonus)), 15000));
        }
    }

    /** From the start (the located pickup, Where to, a dropoff when asked) to the summary, its tariffs priced over the route. */
    static void summary(Passenger p, String... tariffs) throws Exception {
        p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
        p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
        p.server.tariffs.put(standin.StandInServer.region(52.5219, 13.4132), java.util.List.of(tariffs));
        p.server.regionCities.put(standin.StandInServer.region(52.5219, 13.4132), 7L); // the draft goes once the pickup's city
        p.server.regionTimeZones.put(standin.StandInServer.region(52.5219, 13.4132), "+01:00"); // and time zone are known
        for (String tariff : tariffs) {
            p.server.tariffPricesPerKm.put(tariff, 150L);
        }
        p.await(PassengerMainActivity.class);
        p.tap("Use my location");
        p.idle(1000);
        p.tap("Where to?");
        p.until(() -> p.front() instanceof PassengerOrderSummaryActivity || p.front() instanceof PassengerEditWaypointsActivity, 10000);
        if (p.front() instanceof PassengerEditWaypointsActivity) {
            p.type(com.lanviren.taxi.android.R.id.edit_stops_dropoff, "linden");
            p.tap("Unter den Linden 5");
        }
        p.await(PassengerOrderSummaryActivity.class);
        assertTrue(p.texts().toString(), p.until(() -> java.util.Arrays.stream(tariffs).allMatch(t -> row(p, t) != null), 15000));
    }

    /** The summary's row of the class, or null. */
    private static TextView row(Passenger p, String serviceClass) {
        return (TextView) p.texts().stream().filter(t -> t.startsWith(serviceClass + " · ")).findFirst().map(p::find).orElse(null);
    }

    /** A card saved from the home's payment methods. */
    static void saveCard(Passenger p) throws Exception {
        p.await(PassengerMainActivity.class);
        p.tap("Payment methods");
        addCard(p);
    }

    /** A VISA card typed on the add-card page and added. */
    private static void addCard(Passenger p) throws Exception {
        p.await(com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity.class);
        p.type(com.lanviren.taxi.android.R.id.add_card_number, "4111 1111 1111 1111");
        p.type(com.lanviren.taxi.android.R.id.card_form_expiry, "1230");
        p.tap(p.front().findViewById(com.lanviren.taxi.android.R.id.card_form_confirm));
    }

    /**
     * A re-order (Order again) starts with the tariff class the server booked its order in: its page lists the region's methods (cash,
     * the saved card, the wallet), a tapped one is the order's (a card once the server confirms it).
     */
    @Test
    public void reorderChoosesItsPaymentMethod() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffClasses.put("economy", new String[] {"1", "1"});
            p.server.tariffPaymentTypes.addAll(java.util.List.of("CREDIT_CARD", "WALLET"));
            p.server.balances.put(new app.model.Card("wallet-1"), 500L); // the passenger's wallet
            saveCard(p);
            TripScreenFromStartTest.orderAgain(p);
            p.tap("Confirm");
            PassengerConfirmOrderActivity page = p.await(PassengerConfirmOrderActivity.class);
            p.tap("Choose how to pay");
            p.await(PassengerSelectPaymentActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("Cash") != null, 15000));
            assertTrue(p.texts().toString(), p.texts().stream().anyMatch(t -> t.endsWith("* 1111"))); // the saved card's row
            p.tap("Cash");
            assertTrue(p.until(() -> p.front() == page, 15000)); // cash chosen, the page ended
            // the order's draft at the server carries it
            assertTrue(p.until(() -> drafted(p, model.PaymentType.CASH), 15000));
            p.tap("Choose how to pay"); // the saved card: the server confirms it
            p.await(PassengerSelectPaymentActivity.class);
            assertTrue(p.until(() -> p.find("Wallet") != null, 15000));
            p.tap(p.texts().stream().filter(t -> t.endsWith("* 1111")).findFirst().get());
            assertTrue(p.until(() -> drafted(p, model.PaymentType.CREDIT_CARD), 15000));
            assertTrue(received(p).anyMatch(m -> m instanceof app.messages.ConfirmCardRequest));
            p.back();
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Choose how to pay"); // the wallet
            p.await(PassengerSelectPaymentActivity.class);
            assertTrue(p.until(() -> p.find("Wallet") != null, 15000));
            p.tap("Wallet");
            assertTrue(p.until(() -> drafted(p, model.PaymentType.WALLET), 15000));
        }
    }

    /** The messages the server received, each out of its envelope. */
    private static java.util.stream.Stream<Object> received(Passenger p) {
        return p.server.received.stream().<Object>map(m -> m instanceof EnvelopeBatch e ? e.messages.get(0) : m);
    }

    /** Whether an order draft the server received carries the payment method. */
    static boolean drafted(Passenger p, model.PaymentType type) {
        return received(p).anyMatch(m -> m instanceof ItineraryRequest r
                && r.itinerary.paymentMethods != null && ((PaymentMethodKind) r.itinerary.paymentMethods.get(0)).type == type);
    }
}

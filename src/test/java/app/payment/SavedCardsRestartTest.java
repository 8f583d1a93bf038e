package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import app.protocol.EnvelopeBatch;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * A card saved, then the app started again with the same server: home asks the server for the saved cards, so it offers no
 * Add a card, Payment methods lists the card, and where the tariffs take cards only the summary's Confirm goes on at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsRestartTest {
    @Test
    public void savedCardIsKnownAfterTheAppStartsAgain() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffPaymentTypes.set(0, "CREDIT_CARD"); // cards only
            p.await(PassengerMainActivity.class);
            p.tap("Payment methods");
            p.await(AddCreditCardActivity.class);
            p.type(R.id.add_card_number, "4111 1111 1111 1111");
            p.type(R.id.card_form_expiry, "1230");
            p.tap(p.front().findViewById(R.id.card_form_confirm));
            p.await(PassengerMainActivity.class);

            p.restart();
            p.await(PassengerMainActivity.class);
            assertTrue(p.until(() -> p.server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch e
                    && e.messages.get(0) instanceof app.messages.SavedCardsRequest), 15000));
            p.idle(1000);
            assertNull(p.texts().toString(), p.find("Add a card"));
            p.tap("Payment methods");
            ListView list = p.await(CreditCardsActivity.class).findViewById(R.id.credit_cards_list);
            assertTrue(p.until(() -> list.getCount() == 1, 15000));
            assertEquals("VISA * 1111", list.getItemAtPosition(0));
            p.back();

            // the summary in a region whose tariffs take cards only: the saved card fits, Confirm goes on
            p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.tariffs.put(standin.StandInServer.region(52.5219, 13.4132), java.util.List.of("economy"));
            p.server.regionCities.put(standin.StandInServer.region(52.5219, 13.4132), 7L);
            p.server.regionTimeZones.put(standin.StandInServer.region(52.5219, 13.4132), "+01:00");
            p.server.tariffPricesPerKm.put("economy", 150L);
            p.await(PassengerMainActivity.class);
            p.tap("Use my location");
            p.idle(1000);
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_dropoff, "linden");
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            assertTrue(p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("economy · ")), 15000));
            p.tap("Confirm");
            p.await(PassengerConfirmOrderActivity.class);
            assertEquals(1, p.server.cards.size());
        }
    }

    /**
     * A card saved, then the app started again while the saved cards are asked, and the link drops before the answer: once the
     * link is back, the cards are asked again, so home offers no Add a card and Payment methods lists the card. A second card
     * added there and picked for a new wallet, the wallet's debt row opens the top-up on that card, and that card is charged.
     */
    @Test
    public void savedCardsComeOnceTheLinkIsBack() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new app.model.Card("wallet-1"), -300L);
            p.server.walletCurrencies.put(new app.model.Card("wallet-1"), "EUR");
            p.server.cardCurrencies.add("EUR"); // the cards top up in euros too
            p.await(PassengerMainActivity.class);
            p.tap("Payment methods");
            p.await(AddCreditCardActivity.class);
            p.type(R.id.add_card_number, "4111 1111 1111 1111");
            p.type(R.id.card_form_expiry, "1230");
            p.tap(p.front().findViewById(R.id.card_form_confirm));
            p.await(PassengerMainActivity.class);

            long asked = savedCardsAsked(p);
            p.server.held.add(app.messages.SavedCardsRequest.class);
            p.restart();
            p.await(PassengerMainActivity.class);
            assertTrue(p.until(() -> savedCardsAsked(p) == asked + 1, 15000));
            p.server.down = true; // the link drops with the answer still held
            p.server.dropLinks();
            assertTrue(p.until(() -> app.startup.App.instance.growthSession.attachedConnection.get() == null, 10000));
            p.server.held.clear();
            p.idle(500);
            p.server.down = false;
            assertTrue(p.until(() -> savedCardsAsked(p) == asked + 2, 20000));
            assertTrue(p.texts().toString(), p.until(() -> p.find("Add a card") == null, 15000));
            p.tap("Payment methods");
            ListView list = p.await(CreditCardsActivity.class).findViewById(R.id.credit_cards_list);
            assertTrue(p.until(() -> list.getCount() == 1, 15000));
            assertEquals("VISA * 1111", list.getItemAtPosition(0));

            // a Mastercard added and picked for a new wallet: the debt's top-up then names it, and charges it
            p.tap("Add card");
            p.await(AddCreditCardActivity.class);
            p.type(R.id.add_card_number, "5555 5555 5555 4444");
            p.type(R.id.card_form_expiry, "1230");
            p.tap(p.front().findViewById(R.id.card_form_confirm));
            p.await(CreditCardsActivity.class);
            p.back();
            p.await(PassengerMainActivity.class);
            app.topup.WalletTopUpTest.debtTopUpWithTheMastercard(p);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("MC * 4444"), 15000));
            p.type(R.id.top_up_amount, "300");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class); // the top-up's confirmation
            p.tap("Top up");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 3.00 EUR"), 15000));
            assertEquals(java.util.List.of(new app.model.Card("card-2")), p.server.received.stream()
                    .filter(m -> m instanceof EnvelopeBatch e && e.messages.get(0) instanceof app.messages.PaymentRequest)
                    .map(m -> ((app.messages.PaymentRequest) ((EnvelopeBatch) m).messages.get(0)).paymentAccountId).toList());
            assertEquals(Long.valueOf(0), p.server.balances.get(new app.model.Card("wallet-1")));
        }
    }

    /**
     * Two cards saved, the Mastercard marked for its CVV, then the app started again: the saved cards' answer gives its mark and key,
     * so the debt's top-up on it asks for its CVV and pays with the one typed, encrypted under that key.
     */
    @Test
    public void cardNeedingItsCvvAsksForItAfterTheAppStartsAgain() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new app.model.Card("wallet-1"), -300L);
            p.server.walletCurrencies.put(new app.model.Card("wallet-1"), "EUR");
            p.server.cardCurrencies.add("EUR");
            p.server.cvvCards.add("card-2");
            p.await(PassengerMainActivity.class);
            WalletListTest.saveTwoCards(p);
            p.restart();
            p.await(PassengerMainActivity.class);
            assertTrue(p.until(() -> savedCardsAsked(p) == 2, 15000));
            app.topup.WalletTopUpTest.debtTopUpWithTheMastercard(p);
            p.type(R.id.top_up_amount, "300");
            p.tap("Continue");
            android.view.View cvv = p.await(CustomerWalletActivity.class).findViewById(R.id.top_up_cvv);
            p.tap("Top up");
            assertTrue(p.until(() -> cvv.isShown(), 15000));
            p.type(R.id.top_up_cvv, "123");
            p.tap("Top up");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 3.00 EUR"), 15000));
            assertEquals("123", p.server.cardCvvs.get(new app.model.Card("wallet-1")));
        }
    }

    /** How many times the server was asked for the saved cards. */
    private static long savedCardsAsked(Passenger p) {
        return p.server.received.stream().filter(m -> m instanceof EnvelopeBatch e
                && e.messages.get(0) instanceof app.messages.SavedCardsRequest).count();
    }
}

package app.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.model.Card;
import app.protocol.EnvelopeBatch;
import app.registry.RequestBuilder;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

import threedsinit.CallbackBridge;

/**
 * From the start with a saved card, the wallet screen's New wallet goes through the top-up's options (the server's: two types,
 * by card picked, and the card's two currencies, BRL picked) to the top-up screen: an amount below the server's minimum is refused on the confirmation; a card top-up of 500 reaches the
 * server, which opens a wallet in the card's currency, its status shows, and the wallet screen lists the new wallet. A card
 * whose bank asks for 3-D Secure opens the bank's page, and the top-up is done once the page's result reached the server.
 * With no saved card, New wallet adds one first and tops up with it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpTest {
    @Test
    public void newWalletIsToppedUpByCard() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L); // a wallet in euros
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.server.topUpTypes.add("BY_COUPON"); // two types offered, the card in two currencies: the passenger picks one of each
            p.server.cardCurrencies.add("EUR");
            WalletPixTopUpTest.openWalletWithCard(p);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("New wallet"), 15000));
            for (String amount : List.of("50", "500")) { // below the server's minimum (100): refused; then 500 opens a wallet in the card's currency
                p.tap("New wallet");
                p.await(SelectTopUpMethodActivity.class);
                assertTrue(p.texts().toString(), p.texts().containsAll(List.of("Card", "Top up with coupon"))); // the types in the app's texts
                p.tap("Card");
                p.await(PassengerSelectPaymentActivity.class);
                p.tap("BRL");
                p.await(TopUpActivity.class);
                p.type(R.id.top_up_amount, amount);
                p.tap("Continue");
                p.await(CustomerWalletActivity.class); // the top-up's confirmation
                p.tap("Top up");
                if (amount.equals("50")) {
                    assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("The top-up was refused"), 15000));
                    p.back();
                    p.await(TopUpActivity.class);
                    p.back();
                    p.await(CustomerWalletActivity.class);
                }
            }
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 5.00 BRL"), 15000)); // the status screen
            assertEquals(Long.valueOf(500), p.server.balances.get(new Card("wallet-2")));
            assertEquals("BRL", p.server.walletCurrencies.get(new Card("wallet-2")));
            p.tap("Done");
            p.await(CustomerWalletActivity.class);
            p.back();
            p.await(PassengerMainActivity.class);
            p.tap("Wallet"); // the new wallet is listed
            p.await(CustomerWalletActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("wallet-1 5.00 EUR", "wallet-2 5.00 BRL")), 15000));
        }
    }

    /** With no saved card, New wallet first adds a card, then tops the new wallet up with it. */
    @Test
    public void newWalletAddsACardFirst() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.await(PassengerMainActivity.class); // and no card saved
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("New wallet"), 15000));
            p.tap("New wallet");
            p.await(AddCreditCardActivity.class); // no saved card: the card is added first
            p.type(R.id.add_card_number, "4111 1111 1111 1111");
            p.type(R.id.card_form_expiry, "1230");
            p.tap(p.front().findViewById(R.id.card_form_confirm));
            p.await(TopUpActivity.class);
            assertEquals("4111111111111111", p.server.cards.get("card-1"));
            assertTrue(p.texts().toString(), p.texts().contains("VISA * 1111"));
            p.type(R.id.top_up_amount, "500");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 5.00 BRL"), 15000));
            assertEquals(Long.valueOf(500), p.server.balances.get(new Card("wallet-2")));
        }
    }

    /**
     * With two saved cards, the one picked for New wallet is the one the top-up page shows and the one charged; a Pix top-up, the
     * account picked likewise, opens its code page.
     */
    @Test
    public void pickedCardIsShownAndCharged() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.await(PassengerMainActivity.class);
            app.payment.WalletListTest.saveTwoCards(p);
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            p.tap("New wallet");
            p.await(PassengerSelectPaymentActivity.class);
            p.tap(p.texts().stream().filter(t -> t.endsWith("* 4444")).findFirst().get()); // card-2
            p.await(TopUpActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.endsWith("* 4444")), 15000));
            assertTrue(p.texts().toString(), p.texts().stream().noneMatch(t -> t.endsWith("* 1111")));
            p.type(R.id.top_up_amount, "500");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 5.00 BRL"), 15000));
            assertEquals(new Card("card-2"), WalletPixTopUpTest.paidFrom(p));
            p.server.topUpTypes.set(0, "BY_PIX"); // a Pix top-up, its account picked likewise: the code the server issued shows
            p.server.pixAccount = "pix-1";
            p.tap("Done");
            p.await(CustomerWalletActivity.class);
            p.tap("New wallet");
            p.await(PassengerSelectPaymentActivity.class);
            p.tap(p.texts().stream().filter(t -> t.endsWith("* 4444")).findFirst().get());
            p.await(TopUpActivity.class);
            p.type(R.id.top_up_amount, "500");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            p.await(com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("PIX-1"), 15000));
        }
    }

    /**
     * The top-up page shows the wallet's balance and the amount's currency; a tap on its card opens the saved cards, and the one tapped
     * there is the page's and is charged; a Pix top-up's account tapped asks for the Pix details again, and the page shows the new one.
     */
    @Test
    public void topUpPageShowsTheBalanceAndChangesItsCardAndPixAccount() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), -300L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.server.cardCurrencies.add("EUR");
            p.server.pixAccount = "pix-1";
            p.await(PassengerMainActivity.class);
            app.payment.WalletListTest.saveTwoCards(p);
            p.tap("Top up the wallet's debt: 3.00 EUR");
            p.await(TopUpActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Balance: -3.00 EUR", "EUR", "VISA * 1111")), 15000));
            p.tap("VISA * 1111");
            p.await(com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class);
            android.widget.ListView cards = p.find(android.widget.ListView.class); // the saved cards: the MASTERCARD tapped
            cards.performItemClick(null, java.util.stream.IntStream.range(0, cards.getCount())
                    .filter(i -> cards.getItemAtPosition(i).toString().contains("4444")).findFirst().getAsInt(), 0);
            p.await(TopUpActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("MC * 4444"), 15000));
            p.type(R.id.top_up_amount, "300");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 3.00 EUR"), 15000));
            assertEquals(new Card("card-2"), WalletPixTopUpTest.paidFrom(p));
            p.tap("Done");
            p.server.topUpTypes.set(0, "BY_PIX");
            p.await(PassengerMainActivity.class);
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            p.tap("New wallet");
            p.await(PassengerSelectPaymentActivity.class); // its paying account
            p.tap("VISA * 1111");
            p.await(TopUpActivity.class);
            p.tap("pix-1");
            p.await(com.lanviren.taxi.android.presentation.pix.PixDetailsActivity.class);
            p.type(R.id.pix_dni_value, "12345678909");
            p.tap("Continue");
            p.await(TopUpActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("12345678909"), 15000));
        }
    }

    /**
     * Two cards saved, the Mastercard needing its CVV and picked for a new wallet: the debt's top-up on it shows the CVV field at
     * Top up; with the field empty Top up pays nothing, with the CVV typed the payment carries it and the debt is paid.
     */
    @Test
    public void cardNeedingItsCvvTopsUpTheDebtWithIt() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), -300L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.server.cardCurrencies.add("EUR");
            p.server.cvvCards.add("card-2");
            p.await(PassengerMainActivity.class);
            app.payment.WalletListTest.saveTwoCards(p);
            debtTopUpWithTheMastercard(p);
            p.type(R.id.top_up_amount, "300");
            p.tap("Continue");
            android.view.View cvv = p.await(CustomerWalletActivity.class).findViewById(R.id.top_up_cvv);
            for (int i = 0; i < 2; i++) { // asked for, then Top up with the field empty: nothing is paid
                p.tap("Top up");
                assertTrue(p.until(() -> cvv.isShown(), 15000));
                p.idle(500);
            }
            assertTrue(p.server.received.stream().noneMatch(m -> m instanceof EnvelopeBatch e && e.messages.get(0) instanceof app.messages.PaymentRequest));
            p.type(R.id.top_up_cvv, "123");
            p.tap("Top up");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 3.00 EUR"), 15000));
            assertEquals("123", p.server.cardCvvs.get(new Card("wallet-1")));
            assertEquals(Long.valueOf(0), p.server.balances.get(new Card("wallet-1")));
        }
    }

    /** An amount typed and cleared again is none: Continue is disabled again. */
    @Test
    public void clearedAmountDisablesContinue() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            WalletPixTopUpTest.openWalletWithCard(p);
            p.tap("New wallet");
            p.await(TopUpActivity.class);
            p.type(R.id.top_up_amount, "500");
            assertTrue(p.until(() -> p.find("Continue").isEnabled(), 15000));
            p.type(R.id.top_up_amount, "");
            assertTrue(p.until(() -> !p.find("Continue").isEnabled(), 15000));
        }
    }

    @Test
    public void cardTopUpGoesThroughThreeDSecure() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L); // a wallet in euros
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.server.threeDsCards.add("card-1"); // the card's bank asks for its 3-D Secure check
            WalletPixTopUpTest.openWalletWithCard(p);
            p.tap("New wallet");
            p.await(TopUpActivity.class);
            p.type(R.id.top_up_amount, "500");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            WebView page = p.await(Card3DSecureActivity.class).findViewById(R.id.card_3ds_web_view);
            assertEquals("https://bank.example/3ds/wallet-2", shadowOf(page).getLastLoadedUrl());
            assertEquals(Long.valueOf(0), p.server.balances.get(new Card("wallet-2"))); // the server waits for the check
            ((CallbackBridge) shadowOf(page).getJavascriptInterface("callback_3ds")).onResult("{\"status\":\"success\"}"); // the bank's page ends
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 5.00 BRL"), 15000));
            assertTrue(p.server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch e && e.messages.get(0) instanceof RequestBuilder r
                    && r.card.equals(new Card("wallet-2"))));
            assertEquals(Long.valueOf(500), p.server.balances.get(new Card("wallet-2")));
        }
    }

    /** Leaving the bank's page asks first: Stay keeps the check going, Leave ends the page and the server is not paid. */
    @Test
    public void leavingTheThreeDSecurePageAsksFirst() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.server.threeDsCards.add("card-1");
            WalletPixTopUpTest.openWalletWithCard(p);
            p.tap("New wallet");
            p.await(TopUpActivity.class);
            p.type(R.id.top_up_amount, "500");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            p.await(Card3DSecureActivity.class);
            p.back();
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of("Leave the card check?", "Leave", "Stay")), 15000));
            p.tap("Stay");
            assertTrue(p.front() instanceof Card3DSecureActivity && p.find("Leave") == null);
            p.idle(600); // the page's close takes one tap in half a second
            p.back();
            p.tap("Leave");
            assertTrue(p.until(() -> !(p.front() instanceof Card3DSecureActivity), 15000));
            assertEquals(Long.valueOf(0), p.server.balances.get(new Card("wallet-2")));
        }
    }

    /** A check the card's bank refuses shows the page's error dialog: OK closes it, and the page gone through again tops up. */
    @Test
    public void refusedThreeDSecureCheckShowsTheError() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.server.threeDsCards.add("card-1");
            p.server.threeDsRefused.add("card-1"); // its bank refuses the check for now
            WalletPixTopUpTest.openWalletWithCard(p);
            p.tap("New wallet");
            p.await(TopUpActivity.class);
            p.type(R.id.top_up_amount, "500");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            WebView page = p.await(Card3DSecureActivity.class).findViewById(R.id.card_3ds_web_view);
            CallbackBridge bridge = (CallbackBridge) shadowOf(page).getJavascriptInterface("callback_3ds");
            bridge.onResult("{\"status\":\"success\"}");
            // in the device's language (English: the first commit's default text is Vietnamese)
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Something went wrong. Please try again later.", "OK")), 15000));
            p.tap("OK");
            assertTrue(p.front() instanceof Card3DSecureActivity && p.find("OK") == null);
            assertEquals(Long.valueOf(0), p.server.balances.get(new Card("wallet-2")));
            p.server.threeDsRefused.clear();
            bridge.onResult("{\"status\":\"success\"}");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 5.00 BRL"), 15000));
            assertEquals(Long.valueOf(500), p.server.balances.get(new Card("wallet-2")));
        }
    }

    /**
     * The Mastercard (card-2) picked in the wallet screen's New wallet, with EUR, as the wallet's paying card; back home, the debt
     * row opens its top-up page.
     */
    public static void debtTopUpWithTheMastercard(Passenger p) throws Exception {
        p.tap("Wallet");
        p.await(CustomerWalletActivity.class);
        assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("New wallet"), 15000));
        p.tap("New wallet");
        p.await(PassengerSelectPaymentActivity.class);
        p.tap("MC * 4444");
        p.await(PassengerSelectPaymentActivity.class); // its currency
        p.tap("EUR");
        p.await(TopUpActivity.class);
        p.back();
        p.await(CustomerWalletActivity.class);
        p.back();
        p.await(PassengerMainActivity.class);
        assertTrue(p.texts().toString(), p.until(() -> p.find("Top up the wallet's debt: 3.00 EUR") != null, 15000));
        p.tap("Top up the wallet's debt: 3.00 EUR");
        p.await(TopUpActivity.class);
    }
}

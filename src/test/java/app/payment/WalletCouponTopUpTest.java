package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.model.Card;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.passenger.view.CustomerTopUpByCouponActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Passenger;

/**
 * From the start with a saved card and the server offering coupons: New wallet opens the coupon top-up, where a coupon
 * the server issued tops up the passenger's wallet once (its status shows; Done goes back to the wallet list, which shows the new
 * balance), a second coupon adds to the same wallet, and a coupon's second use is refused on the screen; the code's hint reads in
 * the device's language (English, or Vietnamese).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCouponTopUpTest {
    @Test
    public void issuedCouponTopsUpOnce() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.coupons.put("SPRING", 500L);
            p.server.coupons.put("SUMMER", 300L);
            toTheWallet(p);
            // a second coupon adds to the same wallet; the first used again is refused
            for (String[] step : new String[][] {{"SPRING", "Topped up 5.00 BRL", "wallet-1 5.00 BRL"}, {"SUMMER", "Topped up 3.00 BRL", "wallet-1 8.00 BRL"},
                    {"SPRING", "Top-up code is invalid"}}) {
                String shown = step[1];
                p.await(CustomerWalletActivity.class);
                p.tap("New wallet");
                p.await(CustomerTopUpByCouponActivity.class);
                // the code's hint in English on this English device (the texts' Vietnamese default before)
                assertEquals("Coupon discount", ((EditText) p.front().findViewById(R.id.top_up_by_coupon_region)).getHint().toString());
                p.type(R.id.top_up_by_coupon_region, step[0]);
                p.tap("Activate");
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(shown), 15000));
                if (shown.startsWith("Topped")) {
                    // Done goes back to the wallet screen, whose list shows the wallet's new balance
                    p.tap("Done");
                    p.await(CustomerWalletActivity.class);
                    assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(step[2]), 15000));
                }
            }
            assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(log -> log.throwable instanceof ClassCastException));
            assertEquals(Long.valueOf(800L), p.server.balances.get(new Card("wallet-1")));
        }
    }

    /**
     * The notices: a card added on the saved cards page is named there; a coupon top-up whose wallet the server does not open says so;
     * a link to go on with a wallet's payment opens the wallet screen, which tells it is being processed until OK.
     */
    @Test
    public void cardAddedAndWalletNotOpenedAreTold() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.coupons.put("SPRING", 500L);
            p.server.balances.put(new Card("wallet-1"), 0L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR"); // none in the coupon's BRL, which the server does not open
            p.server.opensWallets = false;
            p.server.topUpTypes.set(0, "BY_COUPON");
            p.await(PassengerMainActivity.class);
            for (String number : java.util.List.of("4111 1111 1111 1111", "5555 5555 5555 4444")) { // the second on the saved cards page
                p.tap("Payment methods");
                if (number.startsWith("5")) { p.await(com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class); p.tap("Add card"); }
                p.await(AddCreditCardActivity.class);
                p.type(R.id.add_card_number, number);
                p.type(R.id.card_form_expiry, "1230");
                p.tap(p.front().findViewById(R.id.card_form_confirm));
            }
            p.await(com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("MC * 4444 added"), 15000));
            p.back();
            p.await(PassengerMainActivity.class);
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            p.tap("New wallet");
            p.await(com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity.class);
            p.tap("VISA * 1111");
            p.await(CustomerTopUpByCouponActivity.class);
            p.type(R.id.top_up_by_coupon_region, "SPRING");
            p.tap("Activate");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(
                    "At the moment, creating a wallet with this company is impossible. Please, try again later."), 15000));
            assertEquals(Long.valueOf(0L), p.server.balances.get(new Card("wallet-1")));
            android.os.Bundle link = new android.os.Bundle(); // the app opened by a link to go on with a wallet's payment
            link.putString("NAVIGATION_INFO_TYPE", "NAVIGATE_TO_WALLET_TYPE");
            link.putString("NAVIGATE_TO_WALLET_ID_KEY", "wallet-1");
            link.putString("NAVIGATE_TO_WALLET_API_PAYMENT_TYPE", "BY_CARD");
            link.putString("NAVIGATE_TO_WALLET_MONEY_AMOUNT", "5.00 EUR");
            p.restart(link);
            p.await(CustomerWalletActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.find("Your payment is being processed: 5.00 EUR") != null, 15000));
            p.tap("OK");
            assertTrue(p.until(() -> p.front() instanceof CustomerWalletActivity && p.find("Your payment is being processed: 5.00 EUR") == null, 5000));
        }
    }

    /** On a Vietnamese device the code's hint stays the texts' Vietnamese default. */
    @Test
    @Config(qualifiers = "vi-rVN")
    public void codeHintOnAVietnameseDevice() throws Exception {
        try (Passenger p = new Passenger(true)) {
            toTheWallet(p);
            p.await(CustomerWalletActivity.class);
            p.tap("New wallet");
            EditText code = p.await(CustomerTopUpByCouponActivity.class).findViewById(R.id.top_up_by_coupon_region);
            assertEquals("Phiếu giảm giá", code.getHint().toString());
        }
    }

    /** From the start, a wallet offered for coupons and a card saved through Payment methods: the wallet screen. */
    private static void toTheWallet(Passenger p) throws Exception {
        p.server.balances.put(new Card("wallet-1"), 0L);
        p.server.walletCurrencies.put(new Card("wallet-1"), "BRL");
        p.server.topUpTypes.set(0, "BY_COUPON");
        p.await(PassengerMainActivity.class);
        p.tap("Payment methods");
        p.await(AddCreditCardActivity.class);
        p.type(R.id.add_card_number, "4111 1111 1111 1111");
        p.type(R.id.card_form_expiry, "1230");
        p.tap(p.front().findViewById(R.id.card_form_confirm));
        p.await(PassengerMainActivity.class);
        p.tap("Wallet");
    }
}

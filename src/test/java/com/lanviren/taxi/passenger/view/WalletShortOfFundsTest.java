package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.Card;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, the region's tariffs paid by wallet alone and the wallet (1.00 EUR) short of the trip (2.59): the summary's
 * Confirm opens the wallet's not-enough-funds page (the app's texts, Top up and History: the order's ways to pay); its Top up (a card added first) tops the
 * wallet up (1.00 first: still short, the page again, whose top-up page shows the server's balance), and with the funds the order goes on to
 * the confirm page and is booked.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletShortOfFundsTest {
    @Test
    public void walletShortOfFundsIsToppedUpThenBooks() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.tariffPaymentTypes.set(0, "WALLET");
            p.server.balances.put(new Card("wallet-1"), 100L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.server.cardCurrencies.add("EUR");
            ConfirmPaymentMethodTest.summary(p, "economy");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Wallet"), 10000));
            for (String action : List.of("History", "Top up")) { // History: the order's ways to pay, then the summary again
                p.tap("Confirm");
                p.await(CustomerWalletActivity.class);
                assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Wallet",
                    "Top up your wallet and pay for your rides from its balance.", "Top up", "History")), 10000));
                p.tap(action);
                if (action.equals("History")) {
                    p.await(PassengerSelectPaymentActivity.class);
                    p.back();
                    p.await(PassengerOrderSummaryActivity.class);
                }
            }
            p.await(AddCreditCardActivity.class);
            p.type(R.id.add_card_number, "4111 1111 1111 1111");
            p.type(R.id.card_form_expiry, "1230");
            p.tap(p.front().findViewById(R.id.card_form_confirm));
            for (String amount : List.of("100", "300")) { // 2.00 still short: the wallet's page again, its top-up page with the server's balance
                p.await(TopUpActivity.class);
                String balance = amount.equals("100") ? "Balance: 1.00 EUR" : "Balance: 2.00 EUR";
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(balance), 15000));
                p.type(R.id.top_up_amount, amount);
                p.tap("Continue");
                p.await(CustomerWalletActivity.class);
                p.tap("Top up");
                String done = amount.equals("100") ? "Topped up 1.00 EUR" : "Topped up 3.00 EUR";
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(done), 15000));
                p.tap("Done");
                if (amount.equals("100")) {
                    assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("History"), 15000));
                    p.tap("Top up");
                }
            }
            assertEquals(Long.valueOf(500), p.server.balances.get(new Card("wallet-1")));
            p.await(PassengerConfirmOrderActivity.class); // checked again: enough now
            p.tap("Confirm order");
            assertTrue(p.texts().toString(), p.until(() -> p.server.orders.containsValue(true), 15000));
        }
    }
}

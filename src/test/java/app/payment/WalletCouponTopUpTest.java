package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.Card;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.passenger.view.CustomerTopUpByCouponActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start with a saved card and the server offering coupons: New wallet opens the coupon top-up, where a coupon
 * the server issued tops up the passenger's wallet once (its status shows; Done goes back to the wallet list, which shows the new
 * balance) and a second use is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCouponTopUpTest {
    @Test
    public void issuedCouponTopsUpOnce() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 0L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "BRL");
            p.server.topUpTypes.set(0, "BY_COUPON");
            p.server.coupons.put("SPRING", 500L);
            p.await(PassengerMainActivity.class);
            p.tap("Payment methods");
            p.await(AddCreditCardActivity.class);
            p.type(R.id.add_card_number, "4111 1111 1111 1111");
            p.type(R.id.card_form_expiry, "1230");
            p.front().findViewById(R.id.card_form_confirm).performClick();
            p.await(PassengerMainActivity.class);
            p.tap("Wallet");
            for (String shown : new String[] {"Topped up 5.00 BRL", "Top-up code is invalid"}) {
                p.await(CustomerWalletActivity.class);
                p.tap("New wallet");
                p.await(CustomerTopUpByCouponActivity.class);
                p.type(R.id.top_up_by_coupon_region, "SPRING");
                p.tap("Activate");
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(shown), 15000));
                if (shown.startsWith("Topped")) {
                    // Done goes back to the wallet screen, whose list shows the wallet's new balance
                    p.tap("Done");
                    p.await(CustomerWalletActivity.class);
                    assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("wallet-1 5.00"), 15000));
                }
            }
            assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(log -> log.throwable instanceof ClassCastException));
            assertEquals(Long.valueOf(500L), p.server.balances.get(new Card("wallet-1")));
        }
    }
}

package app.topup;

import static org.junit.Assert.assertTrue;

import app.model.Card;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** From the start with a saved card, the wallet screen's New wallet goes through the top-up's options (the server's) to the top-up screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpTest {
    @Test
    public void newWalletIsToppedUpByCard() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L); // a wallet in euros
            p.server.walletCurrencies.put(new Card("wallet-1"), "EUR");
            p.await(PassengerMainActivity.class);
            p.tap("Payment methods");
            p.await(AddCreditCardActivity.class);
            p.type(R.id.add_card_number, "4111 1111 1111 1111");
            p.type(R.id.card_form_expiry, "1230");
            p.front().findViewById(R.id.card_form_confirm).performClick();
            p.await(PassengerMainActivity.class);
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("New wallet"), 15000));
            p.tap("New wallet");
            p.await(TopUpActivity.class);
        }
    }
}

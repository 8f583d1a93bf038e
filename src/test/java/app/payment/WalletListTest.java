package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.Card;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerDefaultTipActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectPaymentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import start.Passenger;

/** From the start, the side menu's wallet opens the wallet screen: the wallets the server keeps with their balances, the menu of the wallet selected (its tip, its transactions); About wallet opens the wallet's about page; New wallet offers the saved cards as its paying account, goes on to the top-up, and the view goes on after it; a tapped wallet is selected; the default tip's page offers the tips, and the tip chosen there (twice) is the menu's and the server's, which gives its tip back when the session signs in again; back goes home. */
@RunWith(RobolectricTestRunner.class)
public class WalletListTest {
    @Test
    public void walletScreenListsTheWallets() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            p.server.balances.put(new Card("wallet-2"), 0L);
            p.await(PassengerMainActivity.class);
            saveTwoCards(p); // New wallet offers them as the paying account
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("wallet-1 5.00", "wallet-2 0.00", "New wallet", "Default tip: 0%", "Transactions")), 15000));
            p.tap("About wallet"); // the wallet's about page, back to the wallet screen
            p.await(com.lanviren.taxi.passenger.view.CustomerAboutWalletActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("What is the Wallet?")), 15000));
            p.back();
            p.await(CustomerWalletActivity.class);
            // New wallet reaches the screen, which offers the saved cards as the paying account, and the view goes on
            p.tap("New wallet");
            assertTrue(p.until(() -> ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("Wallet_CreateNew")), 15000));
            p.await(PassengerSelectPaymentActivity.class); // the paying account's picker lists the two cards by their labels (not ids); one is picked
            assertEquals(p.texts().toString(), 2, p.texts().stream().filter(t -> t.endsWith("* 1111") || t.endsWith("* 4444")).count());
            p.tap(p.texts().stream().filter(t -> t.endsWith("* 4444")).findFirst().get());
            p.await(TopUpActivity.class); // the flow goes on with that card to the top-up, left by back
            p.back();
            p.await(CustomerWalletActivity.class);
            String other = p.find("wallet-1 5.00").isSelected() ? "wallet-2 0.00" : "wallet-1 5.00";
            p.tap(other);
            assertTrue(p.until(() -> p.find(other).isSelected(), 15000));
            for (String tip : List.of("10%", "20%")) {
                p.tap(p.texts().stream().filter(t -> t.startsWith("Default tip")).findFirst().get());
                p.await(PassengerDefaultTipActivity.class);
                assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("0%", "5%", "10%", "20%", "30%")), 15000));
                p.tap(tip);
                p.await(CustomerWalletActivity.class);
            }
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Default tip: 20%"), 15000));
            assertEquals(Double.valueOf(0.2), p.server.defaultTip);
            p.server.defaultTip = 0.3;
            p.server.dropLinks();
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Default tip: 30%"), 15000));
            assertTrue(ShadowLog.getLogsForTag("CompanyListSource").isEmpty()); // each selected wallet was looked up without an error
            p.back();
            p.await(PassengerMainActivity.class);
        }
    }

    /** The wallet menu's Coupons lists the passenger's coupons the server keeps; the one tapped is chosen. */
    @Test
    public void walletMenuListsTheCoupons() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            p.server.coupons.put("SPRING5", 500L);
            p.server.coupons.put("AUTUMN7", 700L);
            p.await(PassengerMainActivity.class);
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            p.tap("Coupons");
            p.await(com.lanviren.taxi.passenger.view.CustomerCouponsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Your coupons", "AUTUMN7", "SPRING5")), 15000));
            p.tap("SPRING5");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("AUTUMN7", "✓ SPRING5")), 15000));
        }
    }

    /** From home, the passenger saves two cards (a Visa, then a Mastercard through the cards list) and is back home. */
    public static void saveTwoCards(Passenger p) throws Exception {
        for (String number : List.of("4111 1111 1111 1111", "5555 5555 5555 4444")) {
            p.tap("Payment methods");
            if (number.startsWith("5")) { p.await(CreditCardsActivity.class); p.tap("Add card"); }
            p.await(AddCreditCardActivity.class);
            p.type(R.id.add_card_number, number);
            p.type(R.id.card_form_expiry, "1230");
            p.tap(p.front().findViewById(R.id.card_form_confirm));
            if (number.startsWith("5")) { p.await(CreditCardsActivity.class); p.back(); }
            p.await(PassengerMainActivity.class);
        }
    }
}

package app.payment;

import static org.junit.Assert.assertTrue;

import app.model.Card;

import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, the wallet menu's Transactions opens the selected wallet's transactions (its filters shown): the
 * server's top-ups of it and the order paid with it are listed (the payment lowered its balance), Top-ups narrows them to the top-up; back comes to the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTransactionsTest {
    @Test
    public void walletMenuOpensTheTransactions() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            p.server.keepTopUp(new Card("wallet-1"), 800, true, "card-1");
            p.await(PassengerMainActivity.class);
            app.messages.ItineraryRequest draft = new app.messages.ItineraryRequest(); // an order the server opens, paid with the wallet
            draft.itinerary = new app.messages.Itinerary();
            app.messages.PaymentRequest pay = new app.messages.PaymentRequest();
            pay.orderId = (Card) app.startup.App.instance.growthSession.request(draft).blockingGet();
            pay.method = model.PaymentType.WALLET;
            pay.obsoleteMoney = new model.Money(300, (String) null);
            pay.paymentAccountId = new Card("wallet-1");
            app.startup.App.instance.growthSession.request(pay).blockingGet();
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            p.tap("Transactions");
            assertTrue(p.texts().toString(), p.until(() -> p.stack.stream().filter(c -> c.get() instanceof CustomerWalletActivity).count() == 2
                    && p.texts().containsAll(List.of("Transactions", "All", "Top-ups", "Payments", "Fines", "card-1 800", pay.orderId.value + " 300")), 15000));
            p.tap("Top-ups");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("card-1 800") && !p.texts().contains(pay.orderId.value + " 300"), 15000));
            p.back();
            assertTrue(p.until(() -> p.find("wallet-1 2.00") != null && p.stack.stream().filter(c -> c.get() instanceof CustomerWalletActivity).count() == 1, 15000));
        }
    }
}

package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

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
 * server's top-ups of it and the order paid with it are listed under their state, each with its amount in the wallet's
 * currency (the server's, reais), its label and its state's icon; opened while the link is down, they show once it is back;
 * Top-ups narrows them to the top-up; back comes to the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTransactionsTest {
    @Test
    public void walletMenuOpensTheTransactions() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 500L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "BRL");
            p.server.keepTopUp(new Card("wallet-1"), 800, true, "card-1");
            app.model.Payment paid = new app.model.Payment();
            paid.cardId = new Card("wallet-1");
            paid.amount = new model.Money(300, (String) null);
            paid.status = model.PaymentStatus.PAID;
            p.server.tripPayments.put(new Card("order-1"), List.of(paid));
            p.await(PassengerMainActivity.class);
            p.tap("Wallet");
            p.await(CustomerWalletActivity.class);
            assertTrue(p.until(() -> p.find("Transactions") != null, 15000));
            java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
            Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> thrown.add(error)); // on a phone: the app ends
            p.server.down = true;
            p.server.dropLinks();
            assertTrue(p.until(() -> app.startup.App.instance.growthSession.attachedConnection.get() == null, 10000));
            p.tap("Transactions");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Top-ups"), 15000));
            p.server.down = false;
            assertTrue(p.texts().toString(), p.until(() -> p.stack.stream().filter(c -> c.get() instanceof CustomerWalletActivity).count() == 2
                    && p.texts().containsAll(List.of("Transactions", "All", "Top-ups", "Payments", "Fines", "Completed", "R$8.00",
                    "+ card-1", "R$3.00", "- order-1")), 15000));
            Thread.currentThread().setUncaughtExceptionHandler(null);
            assertEquals(List.of(), thrown);
            // A completed transaction's row shows its state's icon first (IC_SECURE, which the session route's router finds).
            ViewGroup row = (ViewGroup) p.find("R$8.00").getParent();
            assertNotNull(((TextView) row.getChildAt(0)).getCompoundDrawablesRelative()[0]);
            p.tap("Top-ups");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("+ card-1") && !p.texts().contains("- order-1"), 15000));
            p.back();
            assertTrue(p.until(() -> p.find("wallet-1 5.00 BRL") != null && p.stack.stream().filter(c -> c.get() instanceof CustomerWalletActivity).count() == 1, 15000));
        }
    }
}

package app.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.messages.PaymentRequest;
import app.model.Card;
import app.protocol.EnvelopeBatch;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.fenvibex.FenvibexPaymentActivity;
import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

import threedsinit.CallbackBridge;

/**
 * From the start with the server offering Pix, Fawry and mobile money to the passenger's accounts: a Pix, a Fawry and a mobile money
 * top-up, each paid from the passenger's account for its method, which the top-up page shows, show the code the server gives to pay
 * it with the amount and the code's time left (and no Confirm or Cancel, which nothing takes); ZainCash opens its top-up page (a
 * ZainCash top-up goes through the provider's page), GoPay and DANA offer the provider's link; with no Pix account named, the Pix
 * details page asks for it first (again after one left empty), and the document number given there is the account shown, beside an
 * amount's refusal, and paid from.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPixTopUpTest {
    @Test
    public void codeTopUpsShowTheServersCode() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 0L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "BRL");
            p.server.pixAccount = "pix-1";
            p.server.fawryAccount = "fawry-1";
            p.server.mobileMoneyAccount = "mtn-1";
            openWalletWithCard(p);
            for (String type : new String[] {"BY_PIX", "BY_FAWRY", "BY_MTN"}) { // the Pix code, the Fawry one, the mobile money one
                p.server.topUpTypes.set(0, type);
                p.await(CustomerWalletActivity.class);
                p.tap("New wallet");
                p.await(TopUpActivity.class);
                String account = type.equals("BY_PIX") ? "pix-1" : type.equals("BY_FAWRY") ? "fawry-1" : "mtn-1";
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(account), 15000)); // the account it is paid from
                p.type(R.id.top_up_amount, "500");
                p.tap("Continue");
                p.await(CustomerWalletActivity.class); // the top-up's confirmation
                p.tap("Top up");
                p.await(type.equals("BY_MTN") ? (Class) FenvibexPaymentActivity.class : PaymentWithCodeActivity.class);
                String code = type.equals("BY_PIX") ? "PIX-1" : type.equals("BY_FAWRY") ? "FAWRY-2" : "MOMO-3";
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(code), 15000));
                // the page shows the amount and the code's time left (the server's 15 minutes)
                assertTrue(p.texts().toString(), p.texts().contains("Amount: 5.00 BRL")
                        && p.texts().stream().anyMatch(t -> t.matches("Time left: 1[45]:\\d\\d")));
                // no buttons with nothing behind them
                assertTrue(p.texts().toString(), !p.texts().contains("Confirm") && !p.texts().contains("Cancel"));
                String shown = p.texts().stream().filter(t -> t.startsWith("Time left")).findFirst().get();
                assertTrue(p.texts().toString(), // it counts down
                        p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("Time left") && !t.equals(shown)), 15000));
                assertEquals(new Card("wallet-1"), p.server.paymentCodes.get(code));
                // paid from the method's own account, not the saved card New wallet took
                assertEquals(new Card(account), paidFrom(p));
                for (int back = 0; back < 3; back++) p.back(); // the code page, the confirmation, the top-up screen
            }
            p.server.topUpTypes.set(0, "BY_ZAIN_CASH"); // ZainCash: its top-up page
            p.await(CustomerWalletActivity.class);
            p.tap("New wallet");
            p.await(TopUpActivity.class);
        }
    }

    @Test
    public void pixTopUpAsksForThePassengersPixDetailsFirst() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 0L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "BRL");
            p.server.topUpTypes.set(0, "BY_PIX"); // and no Pix account of the passenger's named
            openWalletWithCard(p);
            p.tap("New wallet");
            p.await(PixDetailsActivity.class);
            p.tap("Continue"); // nothing typed: no account of the passenger's kept
            p.await(TopUpActivity.class);
            p.back();
            p.await(CustomerWalletActivity.class);
            p.tap("New wallet"); // so the details page asks again
            PixDetailsActivity form = p.await(PixDetailsActivity.class);
            android.widget.EditText email = form.findViewById(R.id.pix_email);
            assertEquals("Email", email.getHint().toString()); // the fields' labels
            assertEquals("Document number", ((android.widget.EditText) form.findViewById(R.id.pix_dni_value)).getHint().toString());
            p.type(R.id.pix_national_number, "12345678909");
            p.type(R.id.pix_dni_value, "12345678909");
            p.type(R.id.pix_full_name, "Ana Souza");
            p.type(R.id.pix_email, "ana@example.com");
            p.tap("Continue");
            p.await(TopUpActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("12345678909"), 15000)); // the account given, the document number
            p.type(R.id.top_up_amount, "50");
            p.tap("Continue"); // below the server's minimum: refused, beside the account
            assertTrue(p.texts().toString(), p.texts().containsAll(java.util.List.of("The smallest top-up is 1.00 BRL", "12345678909")));
            p.type(R.id.top_up_amount, "500");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            p.await(PaymentWithCodeActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("PIX-1"), 15000));
            assertEquals(new Card("12345678909"), paidFrom(p)); // and the top-up is paid from it
        }
    }

    /**
     * With no Fawry or mobile money account of the passenger's named, the top-up asks for it first on its account page, then goes on
     * with it: the top-up page shows it and the top-up is paid from it.
     */
    @Test
    public void fawryAndMobileMoneyTopUpsAskForTheAccountFirst() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 0L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "BRL");
            openWalletWithCard(p);
            for (String type : new String[] {"BY_FAWRY", "BY_MTN"}) {
                p.server.topUpTypes.set(0, type);
                p.await(CustomerWalletActivity.class);
                p.tap("New wallet");
                p.tap(type.equals("BY_FAWRY") ? "Fawry" : "MTN MoMo"); // its account page
                p.tap("Continue"); // nothing typed: the page stays
                assertTrue(p.front() instanceof CustomerWalletActivity);
                p.type(R.id.wallet_account_input, "01012345678");
                p.tap("Continue");
                p.await(TopUpActivity.class);
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("01012345678"), 15000)); // the account typed
                p.type(R.id.top_up_amount, "500");
                p.tap("Continue");
                p.await(CustomerWalletActivity.class);
                p.tap("Top up");
                p.await(type.equals("BY_MTN") ? (Class) FenvibexPaymentActivity.class : PaymentWithCodeActivity.class);
                String code = type.equals("BY_FAWRY") ? "FAWRY-1" : "MOMO-2";
                assertTrue(p.texts().toString(), p.until(() -> p.texts().contains(code), 15000));
                assertEquals(new Card("01012345678"), paidFrom(p)); // the top-up is paid from it
                for (int back = 0; back < 3; back++) p.back();
            }
        }
    }

    /** ZainCash picked on the type picker: 15.00 goes to the provider's page, and the wallet is credited once the page is gone through. */
    @Test
    public void zainCashTopUpGoesThroughItsPage() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 0L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "BRL");
            p.server.topUpTypes.add("BY_ZAIN_CASH"); // by card or by ZainCash
            openWalletWithCard(p);
            p.tap("New wallet");
            p.await(SelectTopUpMethodActivity.class);
            p.tap("ZainCash");
            p.await(TopUpActivity.class);
            p.type(R.id.top_up_amount, "1500");
            p.tap("Continue");
            p.await(CustomerWalletActivity.class);
            p.tap("Top up");
            WebView page = p.await(Card3DSecureActivity.class).findViewById(R.id.card_3ds_web_view);
            assertEquals("https://zaincash.example/pay/wallet-1", shadowOf(page).getLastLoadedUrl());
            assertEquals(Long.valueOf(0), p.server.balances.get(new Card("wallet-1"))); // the server waits for the page
            ((CallbackBridge) shadowOf(page).getJavascriptInterface("callback_3ds")).onResult("{\"status\":\"success\"}");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Topped up 15.00 BRL"), 15000));
            assertEquals(Long.valueOf(1500), p.server.balances.get(new Card("wallet-1")));
        }
    }

    /**
     * GoPay and DANA: 15.00 shows the provider's dialog with its link; Open hands the link out, Cancel dismisses it, and either way
     * the top-up ends with Top up taking taps again, nothing credited.
     */
    @Test
    public void goPayAndDanaTopUpsOfferTheProvidersLink() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.balances.put(new Card("wallet-1"), 0L);
            p.server.walletCurrencies.put(new Card("wallet-1"), "BRL");
            p.server.topUpTypes.addAll(java.util.List.of("BY_GOPAY", "BY_DANA_E_WALLET"));
            openWalletWithCard(p);
            for (String provider : new String[] {"GoPay", "DANA"}) {
                p.await(CustomerWalletActivity.class);
                p.tap("New wallet");
                p.await(SelectTopUpMethodActivity.class);
                p.tap(provider);
                p.await(TopUpActivity.class);
                p.type(R.id.top_up_amount, "1500");
                p.tap("Continue");
                p.await(CustomerWalletActivity.class);
                p.tap("Top up");
                String link = "https://" + provider.toLowerCase() + ".example/pay/wallet-1";
                assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of(provider, link)), 15000));
                assertTrue(!p.find("Top up").isEnabled());
                assertEquals(new Card(provider.toLowerCase()), paidFrom(p)); // the server has the request, from the method's account
                int sent = p.outside.size();
                p.tap(provider.equals("GoPay") ? "Open" : "Cancel");
                if (provider.equals("GoPay")) { // the link goes out to the provider's app
                    assertEquals(sent + 1, p.outside.size());
                    assertEquals("android.intent.action.VIEW", p.outside.get(sent).getAction());
                    assertEquals(link, p.outside.get(sent).getDataString());
                } else {
                    assertEquals(sent, p.outside.size());
                }
                assertTrue(p.texts().toString(), !p.texts().contains(link) && p.find("Top up").isEnabled()); // the dialog gone, the top-up ended
                assertEquals(Long.valueOf(0), p.server.balances.get(new Card("wallet-1")));
                p.back(); // the confirmation
                p.back(); // the top-up screen
            }
        }
    }

    /** The account the last payment the server received is paid from. */
    static Card paidFrom(Passenger p) {
        return p.server.received.stream().filter(EnvelopeBatch.class::isInstance)
                .flatMap(batch -> ((EnvelopeBatch) batch).messages.stream()).filter(PaymentRequest.class::isInstance)
                .reduce((first, last) -> last).map(m -> ((PaymentRequest) m).paymentAccountId).get();
    }

    /** From the start, a card saved from the side menu, then the wallet screen. */
    static void openWalletWithCard(Passenger p) throws Exception {
        p.await(PassengerMainActivity.class);
        p.tap("Payment methods");
        p.await(AddCreditCardActivity.class);
        p.type(R.id.add_card_number, "4111 1111 1111 1111");
        p.type(R.id.card_form_expiry, "1230");
        p.tap(p.front().findViewById(R.id.card_form_confirm));
        p.await(PassengerMainActivity.class);
        p.tap("Wallet");
        p.await(CustomerWalletActivity.class);
    }
}

package com.lanviren.taxi.android.presentation.creditcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import app.connection2.UrlCodec;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.startup.App;
import app.urls.Candidate;

import com.lanviren.taxi.android.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Cards typed into the add-card screen and submitted are saved over the link and show in the saved cards screen's list; a number the card rules refuse is not. */
@RunWith(RobolectricTestRunner.class)
public class AddCreditCardTest {
    @Test
    public void submittedCardIsListed() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            App.instance.growthSession.resetTracking();
            await(() -> App.instance.growthSession.signingKey != null);

            ListView list = Robolectric.buildActivity(CreditCardsActivity.class).setup().get().findViewById(R.id.credit_cards_list);
            AddCreditCardActivity form = submit("4111 1111 1111 1111", "1230");
            await(() -> list.getCount() == 1);
            assertEquals("* 1111 12/30", list.getItemAtPosition(0));
            assertTrue(form.isFinishing());

            // a number failing the Luhn checksum is refused on its field and not saved
            AddCreditCardActivity refused = submit("4111 1111 1111 1112", "1230");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("Invalid card number", String.valueOf(((EditText) refused.findViewById(R.id.add_card_number)).getError()));
            assertFalse(refused.isFinishing());
            // a second card joins the first
            submit("5555 5555 5555 4444", "0131");
            await(() -> list.getCount() == 2);
            assertEquals("* 4444 01/31", list.getItemAtPosition(1));
            App.instance.growthSession.tracker.stop();
        }
    }

    private static AddCreditCardActivity submit(String number, String expiry) {
        AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.add_card_number)).setText(number);
        ((EditText) form.findViewById(R.id.card_form_expiry)).setText(expiry);
        form.findViewById(R.id.card_form_confirm).performClick();
        return form;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}

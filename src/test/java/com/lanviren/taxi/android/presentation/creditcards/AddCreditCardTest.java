package com.lanviren.taxi.android.presentation.creditcards;

import static org.junit.Assert.assertEquals;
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

/** A card typed into the add-card screen and submitted is saved over the link and shows in the saved cards screen's list. */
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
            AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
            ((EditText) form.findViewById(R.id.add_card_number)).setText("4111 1111 1111 1111");
            ((EditText) form.findViewById(R.id.card_form_expiry)).setText("1230");
            form.findViewById(R.id.card_form_confirm).performClick();
            await(() -> list.getCount() == 1);

            assertEquals("* 1111 12/30", list.getItemAtPosition(0));
            assertTrue(form.isFinishing());
            App.instance.growthSession.tracker.stop();
        }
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

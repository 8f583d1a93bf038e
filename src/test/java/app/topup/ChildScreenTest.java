/*
 * Checks the handoff between a TopUpPresenter and the WalletTopUpPresenter its Continue creates.
 * The child is found in App.instance.controllerCache under the parent as key, and it carries the
 * typed amount in its requestData. Its screenId is the request code of the activity started for
 * result from the Robolectric activity. While the child is open, a second Continue starts nothing.
 * Finishing the child with true finishes the parent and drops the cache entry.
 */
package app.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.event.Event;
import app.event.EventType;
import app.registry.PaymentType2;
import app.startup.App;

import com.lanviren.taxi.passenger.view.CustomerWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.registry.CurrencyInfo;
import location.LocationItem;

/** A screen opens a child screen and gets its result: the top-up screen's Continue opens the confirmation through the app's controller cache, in the activity in front. */
@RunWith(RobolectricTestRunner.class)
public class ChildScreenTest {
    @Test
    public void continueOpensTheConfirmationOnceAndItsAnswerClosesTheTopUp() {
        // The started intents are read from this activity's shadow, so the confirmation has to be
        // launched through it as the activity in front.
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        LocationItem params = new LocationItem();
        params.type = PaymentType2.BY_CARD;
        params.paymentType = PaymentType2.BY_CARD;
        params.currency = new CurrencyInfo("BRL");
        TopUpPresenter screen = new TopUpPresenter(() -> null, params);
        // The amount is set before Continue because the child's requestData is expected to carry
        // it (2000).
        screen.onEvent(new Event(EventType.AMOUNT_CHANGED, 2000L));
        screen.onEvent(new Event(EventType.CONTINUE, null));

        WalletTopUpPresenter child = (WalletTopUpPresenter) App.instance.controllerCache.controllers.get(screen);
        assertEquals(2000L, child.requestData.amount);
        ShadowActivity.IntentForResult opened = shadowOf(shown).getNextStartedActivityForResult();
        assertEquals(CustomerWalletActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(child.screenId, opened.requestCode);

        screen.onEvent(new Event(EventType.CONTINUE, null));   // a child is open: no second one
        // getNextStartedActivityForResult removes the intent it returns, so null here means
        // nothing new was started after the first check.
        assertNull(shadowOf(shown).getNextStartedActivityForResult());
        assertFalse(screen.finished);

        child.finish(true);   // the confirmation's answer: close the top-up
        assertTrue(screen.finished);
        // The parent's cache entry is gone once the child's answer has finished it.
        assertNull(App.instance.controllerCache.controllers.get(screen));
    }
}

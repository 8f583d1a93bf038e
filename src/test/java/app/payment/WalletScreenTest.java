package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.actions.WalletAction;
import app.actions.WalletActionType;
import app.signup.DeferredCreator;
import app.startup.App;

import com.lanviren.taxi.passenger.view.CustomerWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet screen as the order flow opens it (DeferredCreator kind 4) from the session graph: with no wallet pending, top-up opens the wallet sheet in the wallet activity; close ends it. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest {
    @Test
    public void topUpOpensTheWalletSheet() {
        WalletPresenter screen = (WalletPresenter) new DeferredCreator(App.instance.appComponent.messagingComponent.dependencies(), null, null, 4).get();
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();

        screen.handleAction(new WalletAction(WalletActionType.TOP_UP, null));
        assertTrue(App.instance.controllerCache.controllers.get(screen) instanceof WalletPresenter2);
        assertEquals(CustomerWalletActivity.class.getName(), shadowOf(shown).getNextStartedActivityForResult().intent.getComponent().getClassName());

        screen.handleAction(new WalletAction(WalletActionType.CLOSE, null));
        assertTrue(screen.finished);
    }
}

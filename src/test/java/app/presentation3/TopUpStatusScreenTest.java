/*
 * Runs a successful coupon top-up result through WalletOrderMapper and checks where it leads. The
 * controller cache should map the coupon presenter to a TopUpStatusPresenter holding the paid
 * amount. The activity in front should have been asked to start the wallet activity for a result,
 * using the status screen's id as request code. The Maybe returned by the mapper completes only
 * after the status screen finishes.
 */
package app.presentation3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.payment.CouponActivationPresenter;
import app.payment.WalletOrderMapper;
import app.registry.PaymentType2;
import app.startup.App;
import app.topup.TopUpStatusPresenter;

import com.lanviren.taxi.passenger.view.CustomerWalletActivity;

import dto.PaymentResultStatus;
import dto.TopUpResult;

import io.reactivex.rxjava3.core.Maybe;

import location.LocationItem;
import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A coupon top-up's result opens the top-up status screen (ScreenFactory kind 2) as the coupon screen's child, through the controller cache, in the activity in front; closing it completes the navigation. */
@RunWith(RobolectricTestRunner.class)
public class TopUpStatusScreenTest {
    @Test
    public void topUpResultOpensTheStatusScreen() {
        // A plain activity set up in front, from which the status screen is expected to be
        // started.
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        LocationItem wallet = new LocationItem();
        wallet.paymentType = PaymentType2.BY_CARD;
        // Card payment type; the supplier passed to the coupon presenter yields null.
        CouponActivationPresenter coupon = new CouponActivationPresenter(() -> null, wallet);
        Money amount = new Money(500L, "BRL");
        // A one-element array lets the subscriber lambda change the flag.
        boolean[] done = {false};
        ((Maybe<?>) new WalletOrderMapper(coupon, 1).apply(new TopUpResult(PaymentResultStatus.SUCCEEDED, amount)))
                .subscribe(v -> done[0] = true);

        // The cache is keyed by the parent coupon presenter and holds its child.
        TopUpStatusPresenter status = (TopUpStatusPresenter) App.instance.controllerCache.controllers.get(coupon);
        assertEquals(amount, status.statusData.amount);
        ShadowActivity.IntentForResult opened = shadowOf(shown).getNextStartedActivityForResult();
        assertEquals(CustomerWalletActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The request code ties the started activity back to this status screen.
        assertEquals(status.screenId, opened.requestCode);
        // Finishing the status screen is what lets the mapper's Maybe complete.
        status.finish();
        assertTrue(done[0]);
    }
}

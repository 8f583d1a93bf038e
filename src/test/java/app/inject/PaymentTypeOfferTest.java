package app.inject;

import static org.junit.Assert.assertEquals;

import app.actions.ScreenAction;
import app.actions.ScreenActionType;
import app.di.AppComponent;
import app.payment.selection.PaymentSelectionView;
import app.registry.PaymentType2;
import app.startup.App;
import app.ui.panel.ConfirmSheet;

import dialog.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payment selection screen on the session's route (as WalletPresenter2 builds it) names the payment
 * type it offers as the default one and its select button in the app's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTypeOfferTest {
    @Test
    public void offeredPaymentTypeIsNamed() {
        PaymentSelectionPresenter screen = new PaymentSelectionPresenter(((AppComponent) App.instance.appComponent.parent).getAccountManager());
        PaymentSelectionView view = (PaymentSelectionView) screen.model;
        screen.initialize(new ScreenAction(ScreenActionType.CONFIRM_PAYMENT_TYPE, PaymentType2.BY_GOPAY));
        ConfirmSheet offer = (ConfirmSheet) view.dialog.value;
        assertEquals("GoPay", offer.title);
        assertEquals("Make it your default payment method?", offer.message);
        assertEquals("Select", ((DialogAction) offer.actions.get(0)).label.text);
    }
}

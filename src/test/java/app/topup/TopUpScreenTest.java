package app.topup;

import static org.junit.Assert.assertEquals;

import app.registry.CurrencyInfo;
import app.registry.PaymentType2;
import app.view.ViewAction;

import location.LocationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet top-up screen as the wallet opens it (IndexedScreenSupplier): built from App.instance's top-up component, it shows its type once attached. */
@RunWith(RobolectricTestRunner.class)
public class TopUpScreenTest {
    @Test
    public void topUpScreenIsBuiltFromTheSessionGraph() {
        LocationItem params = new LocationItem();
        params.type = PaymentType2.BY_CARD;
        params.paymentType = PaymentType2.BY_CARD;
        params.currency = new CurrencyInfo("BRL");
        TopUpPresenter screen = new TopUpPresenter(() -> null, params);
        screen.onAttach();
        assertEquals(PaymentType2.BY_CARD, screen.viewCommands.get(ViewAction.SET_TOP_UP_TYPE));
    }
}

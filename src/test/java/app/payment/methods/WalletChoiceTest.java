/*
 * Builds an OrderStream by hand on a two-level component graph. The graph uses a trampoline
 * scheduler, so Rx work runs on the test thread, and a WalletRepository holds one wallet with a
 * Money of 500 BRL. App.instance.appComponent is cleared first, and then the
 * PaymentMethodsPresenter's two sources are set directly. One is a picker over a fresh key-value
 * store; the other is a PaymentOptions whose only non-null argument is the wallet repository.
 * Choosing the wallet method must then finish the screen at once.
 */
package app.payment.methods;

import static org.junit.Assert.assertTrue;

import app.booking.filter.OrderStream;
import app.component.ComponentImpl;
import app.di.AppComponent;
import app.dispatch5.PaymentOptions;
import app.messages.PaymentMethodKind;
import app.model.Card;
import app.ride.EmptyPayment;
import app.startup.App;
import checkout.CardOption;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.List;
import java.util.Optional;
import model.Money;
import model.PaymentType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;
import prefs.PaymentPreferences;
import repository.WalletRepository;
import selection.PaymentMethodPicker;
import storage.KeyValueStore;

/** Choosing the wallet to pay with: a wallet (checkout.CardOption, as the wallet list keeps them) that holds money closes the choice. */
@RunWith(RobolectricTestRunner.class)
public class WalletChoiceTest {
    @Test
    public void walletHoldingMoneyIsChosenAtOnce() {
        ComponentImpl app = new ComponentImpl();
        app.apiClientProvider = () -> new app.passenger.events.ApiClient();
        app.scheduler = Schedulers.trampoline();
        AppComponent session = new AppComponent(null, null);
        session.componentImpl = new ComponentImpl();
        session.componentImpl.parent = app;
        session.componentImpl.delegateSourceProvider = session.componentImpl.appConfigProvider = () -> null;
        OrderStream order = new OrderStream(null, session);
        order.companyInfo = new app.values.ValueSubject(null, 0);
        // The company is set to empty, so the order offers no card candidates.
        order.companyInfo.set(Optional.empty());
        // A BehaviorSubject made with a default hands that EmptyPayment to every subscriber as
        // soon as it subscribes.
        order.routeObservable = BehaviorSubject.createDefault(new EmptyPayment(null, null));
        // delayMillis gets a value holder but, unlike companyInfo, no value is set in it.
        order.delayMillis = new app.values.ValueSubject(null, 0);
        WalletRepository wallets = new WalletRepository();
        wallets.saveWallets(List.of(new CardOption(new Card("wallet-1"), List.of(new Money(500, "BRL")))));

        App.instance.appComponent = null; // built outside the session graph: dependencies given by hand
        PaymentMethodsPresenter screen = new PaymentMethodsPresenter(() -> null, order);
        screen.paymentMethodsSource = new PaymentMethodPicker(new PaymentPreferences(new KeyValueStore(), 1), null);
        screen.paymentDataSource = new PaymentOptions(null, null, null, wallets, null, null, null, null, null, null, null, null, null, null);
        screen.handleEvent(new PaymentEvent(PaymentEventType.values()[5], new PaymentMethodKind(PaymentType.WALLET)));
        assertTrue(screen.finished);
    }
}

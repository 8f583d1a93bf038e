package app.payment.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.booking.filter.OrderStream;
import app.component.ComponentImpl;
import app.di.AppComponent;
import app.messages.PaymentMethodKind;
import app.ride.EmptyPayment;
import app.startup.App;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.Optional;

import model.PaymentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;
import prefs.PaymentPreferences;
import storage.KeyValueStore;

/** Choosing the new order's payment method: saved under paymentMethodTag (the old one under the second tag), set on the order, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsPresenterTest {
    @Test
    public void chosenMethodIsSavedAndSetOnTheOrder() {
        ComponentImpl app = new ComponentImpl();
        app.apiClientProvider = () -> new app.passenger.events.ApiClient();
        app.scheduler = Schedulers.trampoline();
        AppComponent session = new AppComponent(null, null);
        session.componentImpl = new ComponentImpl();
        session.componentImpl.parent = app;
        session.componentImpl.delegateSourceProvider = session.componentImpl.appConfigProvider = () -> null;
        OrderStream order = new OrderStream(null, session);
        // the order's company and route as start() sets them: no company, so no card candidates
        order.companyInfo = new app.values.ValueSubject(null, 0);
        order.companyInfo.set(Optional.empty());
        order.routeObservable = BehaviorSubject.createDefault(new EmptyPayment(null, null));
        order.delayMillis = new app.values.ValueSubject(null, 0);
        // the values the session keeps, where the screen saves the choice
        KeyValueStore store = ((AppComponent) App.instance.appComponent.parent).storage();
        PaymentPreferences saved = new PaymentPreferences(store, 1);

        // built as OrderRequest kind 0 builds it, from the session graph
        PaymentMethodsPresenter cardScreen = new PaymentMethodsPresenter(() -> null, order);
        // A card keeps the screen open for its further steps.
        cardScreen.handleEvent(new PaymentEvent(PaymentEventType.values()[5], new PaymentMethodKind(PaymentType.CREDIT_CARD)));
        assertFalse(cardScreen.finished);
        assertEquals(PaymentType.CREDIT_CARD.name(), store.get("paymentMethodTag"));

        PaymentMethodsPresenter screen = new PaymentMethodsPresenter(() -> null, order);
        screen.handleEvent(new PaymentEvent(PaymentEventType.values()[5], new PaymentMethodKind(PaymentType.CASH)));
        assertTrue(screen.finished);
        // What the order screen's picker reads next time: the new choice first, the previous one second.
        assertEquals(PaymentType.CASH, saved.read("paymentMethodTag").type);
        assertEquals(PaymentType.CREDIT_CARD, saved.read("secondPaymentMethodTag").type);
        assertEquals(PaymentType.CASH, ((List<PaymentMethodKind>) order.paymentMethods.getValue()).get(0).type);

        // An order whose offers allow no method (no company): the screen closes as it starts.
        PaymentMethodsPresenter none = new PaymentMethodsPresenter(() -> null, order);
        none.onStart();
        assertTrue(none.finished);
    }
}

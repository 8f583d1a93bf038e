package app.topup;

import static org.junit.Assert.assertEquals;

import app.core.CoreComponent;
import app.di.AppComponent;
import app.di.MessagingComponent;
import app.event.Event;
import app.event.EventType;
import app.registry.PaymentType2;
import app.routing.Route;
import app.startup.App;
import app.view.ViewAction;
import appservices.AppServices;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import location.LocationItem;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Topping up the wallet: Continue refuses an amount under the method's minimum or over the wallet's maximum. */
@RunWith(RobolectricTestRunner.class)
public class TopUpPresenterTest {
    @Test
    public void continueChecksMinimumAndMaximum() {
        AppComponent session = new AppComponent(null, null);
        session.component = new CoreComponent();
        session.component.routeProvider = () -> new Route(new AppServices(), null, null, Schedulers.trampoline(), new HashMap<>());
        session.messagingComponent = new MessagingComponent(() -> null);
        // The payment repositories play no part in the limit check; the session has none bound.
        session.statusHolderFactory = session.checkoutControllerFactory = session.paymentOptionsFactory =
                session.walletServiceFactory = session.storageProvider = session.networkProvider =
                session.daoProvider = session.sessionProvider = session.tokenProvider =
                session.cacheProvider = session.logProvider = () -> null;
        App.instance.topUpComponent = session;
        LocationItem params = new LocationItem();
        params.type = PaymentType2.BY_PIX;
        TopUpPresenter presenter = new TopUpPresenter(() -> null, params);
        List<Object> commands = new ArrayList<>();
        presenter.commandStream.subscribe(command -> commands.add(List.of(((Object[]) command))));
        presenter.minimumAmount = new Money(1000, (String) null);
        presenter.maximumAmount = new Money(50000, (String) null);

        presenter.amount = new Money(999, (String) null);
        presenter.onEvent(new Event(EventType.CONTINUE, null));
        presenter.amount = new Money(50001, (String) null);
        presenter.onEvent(new Event(EventType.CONTINUE, null));
        assertEquals(List.of(List.of(ViewAction.SHOW_ERROR_MINIMAL_VALUE, presenter.minimumAmount),
                List.of(ViewAction.SHOW_ERROR_TOP_UP_LIMIT, presenter.maximumAmount)), commands);
    }
}

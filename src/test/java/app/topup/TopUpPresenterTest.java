/*
 * Builds a session AppComponent by hand and installs it as App.instance.topUpComponent. The
 * component has a wallet service and a route on a trampoline scheduler, and every other provider
 * returns null. It then drives a TopUpPresenter with amount and Continue events and records every
 * command from commandStream as a list. Each command is a ViewAction followed by its argument. The
 * test checks the card fee shown for an amount and the errors Continue gives just outside the
 * minimum and the maximum.
 */
package app.topup;

import static org.junit.Assert.assertEquals;

import app.core.CoreComponent;
import app.di.AppComponent;
import app.di.MessagingComponent;
import app.event.Event;
import app.event.EventType;
import app.registry.CurrencyInfo;
import app.registry.PaymentType2;
import app.routing.Route;
import app.dispatch5.WalletService;
import app.startup.App;
import app.view.ViewAction;
import appservices.AppServices;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import location.LocationItem;

import model.Money;

import order.FeeComponent;
import order.FeeRule;
import order.FeeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payment.AppSettings;
import payment.SavedCard;

/** Topping up the wallet: the fee of the paying card for the typed amount, and Continue refusing an amount under the minimum or over the maximum. */
@RunWith(RobolectricTestRunner.class)
public class TopUpPresenterTest {
    @Test
    public void feeAndLimits() {
        AppComponent session = new AppComponent(null, null);
        session.component = new CoreComponent();
        // The trampoline scheduler runs scheduled work on the calling thread, so no work is left
        // on another thread when the assertions read the recorded commands.
        session.component.routeProvider = () -> new Route(new AppServices(), null, null, Schedulers.trampoline(), new HashMap<>());
        session.messagingComponent = new MessagingComponent(() -> null);
        // Only the wallet service takes part in the fee and limit checks; the session binds no other repository.
        session.statusHolderFactory = session.checkoutControllerFactory = session.paymentOptionsFactory =
                session.walletServiceFactory = session.storageProvider = session.networkProvider =
                session.daoProvider = session.sessionProvider = session.tokenProvider =
                session.cacheProvider = session.logProvider = () -> null;
        // This must come after the chained assignment, which set walletServiceFactory to null
        // along with the rest.
        session.walletServiceFactory = () -> new WalletService(0);
        App.instance.topUpComponent = session;
        LocationItem params = new LocationItem();
        params.type = PaymentType2.BY_CARD;
        params.paymentType = PaymentType2.BY_CARD;
        params.currency = new CurrencyInfo("BRL");
        TopUpPresenter presenter = new TopUpPresenter(() -> null, params);
        List<List<Object>> commands = new ArrayList<>();
        // Each command arrives as an Object[]. List.of copies it so assertEquals compares elements
        // rather than array identity. List.of throws on a null element.
        presenter.commandStream.subscribe(command -> commands.add(List.of(((Object[]) command))));
        presenter.minimumAmount = new Money(1000, (String) null);
        // The limits are 1000 and 50000 with no currency. The amounts below test one under the
        // minimum (999) and one over the maximum (50001).
        presenter.maximumAmount = new Money(50000, (String) null);

        // The card's fee: 2.5% and a fixed 30, so 2000 costs round(50.0) + 30.
        FeeComponent part = new FeeComponent();
        part.percent = 2.5;
        part.fixed = 30;
        FeeRule fee = new FeeRule();
        fee.type = FeeType.TRANSACTIONAL;
        fee.components = List.of(part);
        AppSettings settings = new AppSettings();
        settings.secondary = fee;
        // The fee rule is placed in the settings' secondary slot. The expected 80 depends on the
        // presenter taking the fee from this selected card.
        presenter.selectedCard = new SavedCard(settings, "4111 **** 1111", "12/30");

        presenter.onEvent(new Event(EventType.AMOUNT_CHANGED, 2000L));
        // 2000 lies within 1000 to 50000, so Continue is enabled first, and the fee follows as the
        // second command.
        assertEquals(List.of(ViewAction.ENABLE_CONTINUE, true), commands.get(0));
        assertEquals(ViewAction.SHOW_FEE, commands.get(1).get(0));
        assertEquals(80L, ((Money) commands.get(1).get(1)).amount);
        // Clearing the list makes the indices below count from the next event.
        commands.clear();

        presenter.onEvent(new Event(EventType.AMOUNT_CHANGED, 999L));
        presenter.onEvent(new Event(EventType.CONTINUE, null));
        presenter.onEvent(new Event(EventType.AMOUNT_CHANGED, 50001L));
        presenter.onEvent(new Event(EventType.CONTINUE, null));
        // The 999 change emits two commands (indices 0 and 1), as the 2000 change did, so the
        // first Continue's error is index 2. The 50001 change adds 3 and 4, and the second
        // Continue's error is index 5.
        assertEquals(List.of(ViewAction.SHOW_ERROR_MINIMAL_VALUE, presenter.minimumAmount),
                commands.get(2));
        assertEquals(List.of(ViewAction.SHOW_ERROR_TOP_UP_LIMIT, presenter.maximumAmount),
                commands.get(5));
    }
}

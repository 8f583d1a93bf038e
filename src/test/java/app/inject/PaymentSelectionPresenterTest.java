/*
 * Builds PaymentSelectionPresenter the way the Route-based constructor expects, with a texts proxy
 * that answers each text with its method name and a locator that supplies those texts and a US
 * locale. A SELECT_CARD action arrives before the wallet list and must be held until SHOW_WALLETS
 * lists that card. The test then checks the rows, the enabled flag and the pending selection. A
 * row tap should emit SELECT_WALLET on stateStream carrying that row's card.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.actions.ScreenAction;
import app.actions.ScreenActionType;
import app.actions.SelectionUpdate;
import app.model.Card;
import app.payment.selection.PaymentSelectionItem;
import app.payment.selection.PaymentSelectionView;
import app.payment.selection.SelectionHeaderItem;
import app.payment.selection.WalletEntry;
import app.route.RouteEvent;
import app.route.TripRoute;
import app.routing.Route;
import appservices.AppServices;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import locator.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a wallet: the wallets shown as rows, a card asked for before its row exists selected once it is listed, and a chosen row sent as SELECT_WALLET. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSelectionPresenterTest {
    @Test
    public void walletsAreListedPendingCardSelectedAndChoiceSent() {
        // Every text getter returns its own method name, so no real string resources are needed.
        PaymentSelectionTexts texts = (PaymentSelectionTexts) Proxy.newProxyInstance(PaymentSelectionTexts.class.getClassLoader(),
                new Class<?>[] {PaymentSelectionTexts.class}, (proxy, method, args) -> method.getName());
        // Only paymentSelectionTexts and getLocale get answers; any other lookup returns null.
        ServiceLocator services = (ServiceLocator) Proxy.newProxyInstance(ServiceLocator.class.getClassLoader(),
                new Class<?>[] {ServiceLocator.class}, (proxy, method, args) -> method.getName().equals("paymentSelectionTexts") ? texts
                        : method.getName().equals("getLocale") ? java.util.Locale.US : null);
        // built as WalletPresenter2.initDependencies builds it
        PaymentSelectionPresenter presenter = new PaymentSelectionPresenter(
                new Route(new AppServices(), null, services, Schedulers.trampoline(), new HashMap<>()));
        PaymentSelectionView view = (PaymentSelectionView) presenter.model;
        TestObserver<Object> events = new TestObserver<>();
        // Subscribed before any action so the tap's event is among those collected.
        presenter.stateStream.subscribe(events);
        // Before any wallets arrive, the payment control is not enabled.
        assertFalse(view.paymentPresenter.enabledFlag);

        Card first = Card.of("w-1");
        Card second = Card.of("w-2");
        // Asked for before the list holds it: kept pending.
        presenter.initialize(new ScreenAction(ScreenActionType.SELECT_CARD, second));
        // Two wallets with "id-1" in the id set; the rows below come out with the first selected
        // and the second not.
        presenter.initialize(new ScreenAction(ScreenActionType.SHOW_WALLETS, new SelectionUpdate(List.of(
                new WalletEntry(first, List.of(), "id-1", "Main"),
                new WalletEntry(second, List.of(), "id-2", "Trips")), Set.of("id-1"), true)));
        List<?> rows = view.selectionList.items;
        // Two wallet rows plus one trailing SelectionHeaderItem make three.
        assertEquals(3, rows.size());
        assertTrue(((PaymentSelectionItem) rows.get(0)).selected);
        assertFalse(((PaymentSelectionItem) rows.get(1)).selected);
        assertTrue(rows.get(2) instanceof SelectionHeaderItem);
        assertTrue(view.paymentPresenter.enabledFlag);
        // The pending card's row is selected once listed.
        assertEquals(1, view.selectionList.selected);
        // The state's selectedCard is null after the pending request was applied to the list.
        assertNull(((app.payment.selection.SelectionState) presenter.state).selectedCard);

        // The user's choice of a row goes out as SELECT_WALLET with that wallet's card.
        view.selectionList.onItemSelected(0);
        events.assertNoErrors();
        // The last event is taken because the earlier actions may also have emitted events.
        RouteEvent chosen = (RouteEvent) events.values().get(events.values().size() - 1);
        assertEquals(TripRoute.SELECT_WALLET, chosen.type);
        assertEquals(java.util.Optional.of(first), chosen.payload);
    }
}

/*
 * Builds a BonusPresenter of type 1, whose screen state is an OfferScreenState, and checks what
 * its taps produce. A tapped offer row and the exit button should each put one route event on the
 * state stream, in tap order. The row's event carries the option object held by the row, not the
 * row itself.
 */
package app.presentation.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import actions.ListAction;
import app.route.RouteEvent;
import app.routing.Route;
import appservices.AppServices;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Optional;
import locator.ServiceLocator;
import offer.OfferLine;
import offer.OfferOption;
import offer.OfferScreenState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tariff offer screen (BonusPresenter type 1, as TariffSelectionPresenter builds it) turns its exit and row taps into events. */
@RunWith(RobolectricTestRunner.class)
public class OfferScreenEventsTest {
    @Test
    public void exitAndTappedRowBecomeEvents() {
        // The locator proxy answers every method with null; this screen is expected to be built
        // without it.
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> null);
        BonusPresenter presenter = new BonusPresenter(
                new Route(new AppServices(), null, locator, Schedulers.trampoline(), new HashMap<>()), 1);
        // Type 1 is what makes screenState an OfferScreenState; the cast depends on it.
        OfferScreenState screen = (OfferScreenState) presenter.screenState;
        TestObserver<Object> out = new TestObserver<>();
        presenter.stateStream.subscribe(out);
        // A name and a null second argument are enough here, since the payload is only checked for
        // identity.
        OfferOption option = new OfferOption("Comfort", null);
        screen.itemsHolder.itemClicks.onNext(new OfferLine(option, null));
        screen.exitButton.events.onNext(Optional.empty());
        // Exactly two events, matching the row tap and then the exit tap.
        out.assertNoErrors().assertValueCount(2);
        RouteEvent selected = (RouteEvent) out.values().get(0);
        assertEquals(ListAction.ITEM_SELECTED, selected.type);
        assertSame(option, selected.payload);   // the row's option, not the row
        assertEquals(ListAction.EXIT, ((RouteEvent) out.values().get(1)).type);
    }
}

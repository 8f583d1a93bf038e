/*
 * Drives a BonusPresenter of type 0 directly with bonus events and checks both sides of its
 * screen. It first checks which list item carries the selected flag after the options arrive and
 * after a new amount is chosen. It then checks which route events reach the state stream when the
 * list, confirm and skip controls fire. The trampoline scheduler keeps each step synchronous, so
 * each assertion can follow its call directly.
 */
package app.presentation.bindings;

import static org.junit.Assert.assertEquals;

import actions.BonusAction;
import app.route.RouteEvent;
import app.routing.Route;
import appservices.AppServices;
import events.BonusEvent;
import events.BonusEventType;
import events.BonusOptions;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import locator.ServiceLocator;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import trip.BonusItemData;

/** The bonus-for-driver screen (BonusPresenter type 0): the offered amounts with the selected one, a new selection, and its taps as events. */
@RunWith(RobolectricTestRunner.class)
public class BonusScreenTest {
    @Test
    public void listsAmountsSelectsAndReportsTaps() {
        // The proxy answers every ServiceLocator method with null, and the test expects this
        // presenter to work with that.
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> null);
        BonusPresenter presenter = new BonusPresenter(
                new Route(new AppServices(), null, locator, Schedulers.trampoline(), new HashMap<>()), 0);
        // Type 0 is what makes screenState a BonusScreenState; the cast depends on it.
        BonusScreenState screen = (BonusScreenState) presenter.screenState;
        List<Money> amounts = List.of(new Money(0L, "DKK"), new Money(50L, "DKK"), new Money(100L, "DKK"));

        // SHOW_OPTIONS carries the preselected amount 50 and the three offered amounts, so only
        // the second item, whose amount is 50, should be flagged.
        presenter.initialize(new BonusEvent(BonusEventType.SHOW_OPTIONS, new BonusOptions(50L, amounts)));
        assertEquals(List.of(false, true, false), selected(screen));
        // SELECT_AMOUNT with 100 moves the flag to the third item and clears it from the second.
        presenter.initialize(new BonusEvent(BonusEventType.SELECT_AMOUNT, 100L));
        assertEquals(List.of(false, false, true), selected(screen));

        TestObserver<Object> out = new TestObserver<>();
        // The observer is subscribed before any control fires, so each tap that follows is
        // counted.
        presenter.stateStream.subscribe(out);
        screen.bonusList.selections.onNext(screen.bonusList.items.get(0));
        screen.confirmButton.events.onNext(Optional.empty());
        screen.skipButton.events.onNext(Optional.empty());
        // Three controls fired, three events, in firing order: selection, confirm, skip.
        out.assertNoErrors().assertValueCount(3);
        RouteEvent picked = (RouteEvent) out.values().get(0);
        assertEquals(BonusAction.BONUS_SELECTED, picked.type);
        assertEquals(amounts.get(0), picked.payload);   // the item's amount, not the item
        assertEquals(BonusAction.CONFIRM_BONUS, ((RouteEvent) out.values().get(1)).type);
        assertEquals(BonusAction.SKIP, ((RouteEvent) out.values().get(2)).type);
    }

    /**
     * Reads the selected flag of each list item in display order, casting each item to
     * BonusItemData.
     */
    private static List<Boolean> selected(BonusScreenState screen) {
        return ((List<?>) screen.bonusList.items).stream().map(item -> ((BonusItemData) item).selected).toList();
    }
}

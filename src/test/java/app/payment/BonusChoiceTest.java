package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bonus.BonusConfig;
import app.payment.events.BonusEvent;
import app.payment.events.BonusEventType;
import app.payment.ui.BonusCommand;
import app.payment.ui.BonusInfo;
import app.payment.ui.EstimateValue;
import app.registration.OptionalMapper;
import app.signup.DeferredCreator;

import factory.Dependencies;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The driver bonus screen as the order opens it (DeferredCreator kind 2 over the offer's bonus levels, its
 * result read by OptionalMapper 22): the level chosen last is the order's bonus, priced on the base fare;
 * left without a choice, the order gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusChoiceTest {
    @Test
    public void chosenLevelIsTheResult() {
        BonusPresenter screen = screen();
        screen.onStart();
        assertEquals(3, ((BonusInfo) screen.viewCommands.get(BonusCommand.SHOW_BONUS_INFO)).levels.size());
        screen.onEvent(new BonusEvent(BonusEventType.SELECT_BONUS, new Money(50L, "DKK")));
        screen.onEvent(new BonusEvent(BonusEventType.SELECT_BONUS, new Money(100L, "DKK")));
        assertEquals(400L, ((EstimateValue) screen.viewCommands.get(BonusCommand.SET_ESTIMATED_COST)).cost.amount);
        screen.onEvent(new BonusEvent(BonusEventType.ACCEPT, null));
        assertTrue(screen.finished);
        assertEquals(100L, ((Money) result(screen).blockingGet()).amount);

        BonusPresenter left = screen();
        left.onEvent(new BonusEvent(BonusEventType.EXIT, null));
        assertTrue(left.finished);
        assertTrue(result(left).isEmpty().blockingGet());
    }

    /** What the order reads from the ended screen (its result, through OptionalMapper 22). */
    private static Maybe<?> result(BonusPresenter screen) {
        return (Maybe<?>) new OptionalMapper(22).apply(screen.resultSubject.blockingGet());
    }

    private static BonusPresenter screen() {
        return (BonusPresenter) new DeferredCreator(new Dependencies(() -> null), List.of(0L, 50L, 100L),
                new BonusConfig(new Money(300L, "DKK"), null), 2).get();
    }
}

package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.inappmessaging.OrderBus;
import app.payment.events.PreorderEvent;
import app.payment.events.PreorderEventType;
import app.signup.DeferredCreator;
import app.time.TimeCalculator;
import app.values.ValueSubject;

import factory.Dependencies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selection.StopChoice;

/**
 * The pickup time screen as the order confirmation opens it (DeferredCreator kind 5 over the order's
 * pickup delay): a time within the bounds is confirmed into the order; a time too soon is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupTimeTest {
    @Test
    public void pickupTimeIsChosenWithinItsBoundsOnly() {
        ValueSubject delay = new ValueSubject(new OrderBus(), 6);
        delay.set(0L);
        PreorderPresenter screen = (PreorderPresenter) new DeferredCreator(new Dependencies(() -> null),
                new StopChoice(null, null), new app.order.SwitchConsumer(delay, 3), 5).get();

        // too soon: refused, booking stays off and confirming does nothing
        screen.onEvent(new PreorderEvent(PreorderEventType.SELECT_TIME, System.currentTimeMillis()));
        assertEquals(0L, screen.selectedTime);
        assertFalse(screen.bookEnabled);
        screen.onEvent(new PreorderEvent(PreorderEventType.CONFIRM, null));
        assertEquals(0L, delay.get());

        long inAnHour = TimeCalculator.roundToStep(System.currentTimeMillis() + 3_600_000L);
        screen.onEvent(new PreorderEvent(PreorderEventType.SELECT_TIME, inAnHour - 1_800_000L));
        assertEquals(inAnHour - 1_800_000L, screen.selectedTime);
        // a second time chosen replaces the first
        screen.onEvent(new PreorderEvent(PreorderEventType.SELECT_TIME, inAnHour));
        assertEquals(Boolean.TRUE, screen.viewCommands.get(app.payment.ui.TimeCommand.ENABLE_BOOK));
        screen.onEvent(new PreorderEvent(PreorderEventType.CONFIRM, null));
        assertEquals(inAnHour, delay.get());
        assertEquals(Long.valueOf(inAnHour), screen.preorderTime);
    }
}

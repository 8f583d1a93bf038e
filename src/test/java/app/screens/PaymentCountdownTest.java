package app.screens;

import static org.junit.Assert.*;

import app.widget.TickView;
import org.junit.Test;

/** The payment control stays disabled until the countdown to the deadline has run out. */
public class PaymentCountdownTest {
    long now = 12_345;
    Runnable posted;
    long delay;

    @Test
    public void paymentIsEnabledWhenTheCountdownEnds() {
        ScreenComponent screen = new ScreenComponent(listener -> { });
        ScreenController.Texts texts = new ScreenController.Texts() {
            public String enabledText() { return "Pay"; }
            public String disabledText() { return "Wait"; }
        };
        TickView view = new TickView() {
            public boolean postDelayed(Runnable action, long millis) { posted = action; delay = millis; return true; }
            public boolean removeCallbacks(Runnable action) { if (posted == action) posted = null; return true; }
        };
        ScreenController controller = new ScreenController(screen, () -> texts, () -> now, view);

        controller.switchTo(new TimerAction(controller, now + 3000));
        assertFalse(screen.paymentPresenter.enabledFlag);
        assertEquals(655, delay); // the next tick falls on the next whole second
        for (int i = 0; i < 2; i++) {
            now += delay;
            posted.run();
            assertFalse("tick " + i, screen.paymentPresenter.enabledFlag);
        }
        now += delay; // 15 000: 345 ms left, the last tick
        posted.run();
        assertTrue(screen.paymentPresenter.enabledFlag);
        assertEquals("Pay", screen.paymentPresenter.getValue());
        now += delay;
        posted.run();
        assertNull(posted); // past the deadline nothing more is posted

        // A deadline already passed enables payment at once; leaving the step stops its ticks.
        controller.switchTo(new TimerAction(controller, now - 1));
        assertTrue(screen.paymentPresenter.enabledFlag);
        TimerAction waiting = new TimerAction(controller, now + 5000);
        controller.switchTo(waiting);
        assertNotNull(posted);
        controller.switchTo(new ShowDataAction(controller));
        assertNull(posted);
    }
}

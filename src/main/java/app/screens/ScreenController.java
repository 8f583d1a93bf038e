package app.screens;

import app.action.BaseAction;
import app.time.Clock;
import app.widget.TickView;

/**
 * Runs the action sequence of a screen that pays with a code: one current step at a time, over the
 * screen's presenter (a ScreenComponent), its texts, a clock and the view timers post their ticks to.
 */
public final class ScreenController {
    public final Object presenter;
    public final Config config;
    public final Clock clock;
    public final TickView view;
    public BaseAction current;

    public ScreenController(Object presenter, Config config, Clock clock, TickView view) {
        this.presenter = presenter;
        this.config = config;
        this.clock = clock;
        this.view = view;
    }

    /** Stops the current step and starts next. */
    public void switchTo(BaseAction next) {
        BaseAction previous = current;
        if (previous != null) {
            previous.stop();
        }
        current = next;
        if (next != null) {
            next.execute();
        }
    }

    /** Ends the current step: stops it and runs its follow-up. */
    public void finishCurrent() {
        BaseAction step = current;
        if (step != null) {
            step.stop();
            step.onFinish();
        }
    }

    /** The screen's settings. */
    public interface Config {
        Texts texts();
    }

    /** Texts of the screen's payment control. */
    public interface Texts {
        /** Shown while the control can be used. */
        String enabledText();

        /** Shown while it is disabled (e.g. until a code can be sent again). */
        String disabledText();
    }
}

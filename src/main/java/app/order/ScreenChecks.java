package app.order;

import app.signup.ScreenController;

/** Checks on a screen's life. */
public final class ScreenChecks {
    private ScreenChecks() {
    }

    /** Started and not yet finished. */
    public static boolean isActive(ScreenController screen) {
        return screen.started && !screen.finished;
    }
}

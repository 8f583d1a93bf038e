package app.demo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.passenger.events.ProfileStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Decides when a list screen shows its one-time swipe demo. The demo of a screen counts as seen
 * once "true" is stored under its key (DEMO_SWIPE_FOR_<screen>_LIST) in settings.
 */
public final class SwipeDemo {
    /** How long the list stays still before the demo plays. */
    public static final long DELAY_MILLIS = 1000L;

    public final ProfileStore settings;
    public final Scheduler scheduler;

    public SwipeDemo(ProfileStore settings, Scheduler scheduler) {
        this.settings = settings;
        this.scheduler = scheduler;
    }

    public static String keyOf(DemoScreen screen) {
        return "DEMO_SWIPE_FOR_" + screen.name() + "_LIST";
    }

    /**
     * Completes when the screen's demo should play: after DELAY_MILLIS, when the list has items and
     * the demo was not seen yet. Null when no demo is due.
     */
    public Completable awaitSwipeDemo(List items, DemoScreen screen) {
        if (items.isEmpty() || Boolean.parseBoolean(this.settings.getString(keyOf(screen), null))) {
            return null;
        }
        return Completable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS, this.scheduler);
    }
}

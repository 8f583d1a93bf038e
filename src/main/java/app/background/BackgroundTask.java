package app.background;

import java.util.concurrent.Callable;

import location.LocationItem;

/**
 * Reads a value when called, by kind. Kind 9 (and any other): the paying card a top-up already has
 * (location.LocationItem.card); null when none was chosen yet, which leaves the Maybe empty.
 */
public final class BackgroundTask implements Callable {
    public final Object target;
    public final int kind;

    public BackgroundTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return ((LocationItem) this.target).card;
    }
}

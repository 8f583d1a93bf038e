package app.background;

import java.util.concurrent.Callable;

import location.LocationItem;

/**
 * Reads a value when called, by kind. Kind 9 (and any other): the account a top-up is paid from
 * (location.LocationItem.payingAccount: a Pix, Fawry or mobile money method's own, else the paying card);
 * null when none was chosen yet, which leaves the Maybe empty.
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
        return ((LocationItem) this.target).payingAccount();
    }
}

package app.dispatch;

import io.reactivex.rxjava3.core.Scheduler;

/** Where work is delivered: main, the main thread the screens take their results on. */
public final class Dispatchers {
    public final Scheduler main;

    public Dispatchers(Scheduler main) {
        this.main = main;
    }
}

package app.rx;

import android.os.Looper;

import app.handler.HandlerHolder;
import app.places.MainHandler;
import app.scheduler.HandlerScheduler;

/** Schedulers bound to the main (UI) thread. */
public final class MainSchedulers {
    /** Runs work on the main looper. */
    public static final HandlerScheduler mainThread =
            new HandlerScheduler(new HandlerHolder(new MainHandler(Looper.getMainLooper())));

    private MainSchedulers() {
    }
}

package app.verification;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A timer that ticks once a second on its handler until it is stopped. job is the posted tick
 * (disposing it removes the tick); stopped keeps it from starting again.
 */
public abstract class BaseTimer {
    public final Handler handler;
    public Disposable job;
    public boolean stopped;

    protected BaseTimer(Handler handler) {
        this.handler = handler;
    }

    /** Runs one tick now and then once a second; does nothing once stopped. */
    public void start() {
        if (stopped) {
            return;
        }
        if (job != null) {
            job.dispose();
        }
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!stopped && onTick()) {
                    handler.postDelayed(this, 1000L);
                }
            }
        };
        job = Disposable.fromRunnable(() -> handler.removeCallbacks(tick));
        handler.post(tick);
    }

    /** One tick; returns whether to tick again. */
    protected abstract boolean onTick();
}

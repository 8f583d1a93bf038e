package app.order.flow;

import android.os.Handler;
import android.os.Looper;

/**
 * Where a screen's own timed tasks run: the main thread's message queue. The screens reach it as
 * screen.getView() (the queue itself) or as taskQueue, and take their tasks off it when they stop.
 */
public final class ScreenTaskQueue {
    private Handler handler;

    /** The queue itself, under the name the screens post their timers by. */
    public ScreenTaskQueue getView() {
        return this;
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Runs the task on the main thread, after what is queued there now. */
    public boolean post(Runnable task) {
        return handler().post(task);
    }

    /** Runs the task on the main thread once delayMillis have passed. */
    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler().postDelayed(task, delayMillis);
    }

    /** Takes every pending run of the task off the queue. */
    public void removeCallbacks(Runnable task) {
        handler().removeCallbacks(task);
    }
}

package app.handler;

import android.os.Handler;

/**
 * Holds the Android Handler whose thread HandlerScheduler runs its tasks on.
 */
public final class HandlerHolder {
    /** The android.os.Handler tasks are posted to. */
    public final Object handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}

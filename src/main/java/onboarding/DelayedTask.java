/*
 * Holds one countdown: a MainHandler in view, a Consumer callback, a runnable re-posted on that
 * handler, an absolute deadline in milliseconds and a cancel flag. getCurrentText instead reads
 * view as a String, and only when the SDK context is ready and enabled.
 */
package onboarding;

import java.util.function.Consumer;

import app.sdk.AppContextHolder;
import app.sdk.SdkFeatures;

import tasks.ErrorHandler;

import threading.MainHandler;

public final class DelayedTask {
    public static DelayedTask instance;

    public Object view;
    public Object callback;
    public Object runnable;
    public long deadline;
    /**
     * Checked first in dispatchTick, so a cancelled timer neither reports nor re-posts.
     */
    public boolean cancelled;

    public String getCurrentText() {
        String value = null;
        if (AppContextHolder.ready.get() && SdkFeatures.isEnabled()) {
            value = (String) view;
        }
        return value;
    }

    // Reports the remaining time and re-posts itself every 16 ms until the deadline has passed.
    public void dispatchTick() {
        if (cancelled) {
            return;
        }
        long now = System.currentTimeMillis();
        Consumer consumer = (Consumer) callback;
        long end = deadline;
        if (now < end) {
            long remaining = end - now;
            consumer.accept(remaining);
            ((MainHandler) view).postDelayed((ErrorHandler) runnable, 16L);
        } else {
            // Once the deadline is reached a single 0 is reported and nothing is re-posted, which
            // ends the cycle.
            consumer.accept(0L);
        }
    }
}

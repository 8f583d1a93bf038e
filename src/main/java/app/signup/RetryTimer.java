package app.signup;

import android.os.Handler;

import app.timer.TickRunnable;

import java.util.function.Consumer;

/**
 * Counts down to a deadline (pending, in epoch milliseconds) once a second on the handler, as the
 * launch dialog does while it waits for the next reconnect; callback is told the milliseconds left
 * on each tick. kind 0 is the launch dialog's timer.
 */
public final class RetryTimer {
    public final Object owner;
    public final Handler handler;
    public final int kind;
    public final TickRunnable tickTask = new TickRunnable(this, 2);
    public boolean running;
    /** Told the time left on each tick (a Consumer of Long); null tells no one. */
    public Object callback;
    public int tickCount;
    /** The deadline, or null when the timer is idle. */
    public Long pending;

    public RetryTimer(Object owner, Handler handler, int kind) {
        this.owner = owner;
        this.handler = handler;
        this.kind = kind;
    }

    /** Counts down to the deadline from now. */
    public void schedule(Long deadline) {
        update(deadline);
    }

    /** Sets a new deadline; null stops the timer. */
    public void update(Long deadline) {
        stop();
        tickCount = 0;
        pending = deadline;
        if (deadline != null) {
            tick();
        }
    }

    public void tick() {
        Long deadline = pending;
        if (deadline == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long left = deadline - now;
        if (left < 0) {
            stop();
            return;
        }
        tickCount++;
        if (callback != null) {
            ((Consumer) callback).accept(left);
        }
        stop();
        running = true;
        // The next tick falls on the next whole second of the clock.
        handler.postDelayed(tickTask, 1000L - now % 1000L);
    }

    private void stop() {
        if (running) {
            handler.removeCallbacks(tickTask);
            running = false;
        }
    }
}

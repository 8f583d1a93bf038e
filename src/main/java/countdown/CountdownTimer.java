package countdown;

import android.os.Handler;

import screens.BasePresenter;

import tripview.TripViewCommand;

/**
 * The trip screen's ride timer (kind 1): started with a time, it ticks every second and shows the
 * minutes and seconds between now and that time; counting up from a ride's start, or down to the
 * end of a transfer. Stopping it clears the text.
 */
public final class CountdownTimer {
    public final BasePresenter owner;
    public final Handler handler;
    public final int kind;
    public boolean running;
    /** The time counted from or to, in local milliseconds; null while stopped. */
    public Long endTime;
    /** Seconds shown so far. */
    public int ticks;
    public String text;
    public final Runnable tickRunnable = this::tick;

    public CountdownTimer(BasePresenter owner, Handler handler, int kind) {
        this.owner = owner;
        this.handler = handler;
        this.kind = kind;
    }

    /** Starts counting from or to time; a null time stops the timer. */
    public void start(Long time) {
        if (running) {
            handler.removeCallbacks(tickRunnable);
            running = false;
        }
        endTime = time;
        ticks = 0;
        if (time == null) {
            text = null;
            render();
            return;
        }
        running = true;
        tick();
    }

    private void tick() {
        if (!running || endTime == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long seconds = Math.abs(endTime - now) / 1000L;
        text = String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60L, seconds % 60L);
        ticks++;
        render();
        handler.postDelayed(tickRunnable, 1000L - now % 1000L);
    }

    /** Shows the current text on the screen. */
    public void render() {
        if (kind != 1) {
            throw new IllegalStateException("CountdownTimer: unknown kind " + kind);
        }
        owner.update(TripViewCommand.SET_TIMER_TEXT, text);
    }
}

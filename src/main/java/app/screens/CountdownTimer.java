/*
 * Each constructor sets up one of two uses of shared Object-typed fields. The no-argument form
 * keeps a list of ViewPropertyAnimatorCompat in target, which start and cancel drive. The
 * four-argument form keeps a TickView, Clock, TickRunnable and consumer, and tick counts down to
 * an absolute deadline. tick reports the milliseconds left, then posts itself for the next
 * whole-second boundary of the clock. Calling a method of the other use fails its casts.
 */
package app.screens;

import android.view.View;
import android.view.animation.Interpolator;

import app.animation.TickConsumer;
import app.time.Clock;
import app.timer.TickRunnable;
import app.ui.listener.ActionConsumer;
import androidx.core.view.ViewPropertyAnimatorCompat;
import app.widget.TickView;

import java.util.ArrayList;
import java.util.function.Consumer;

// Serves either as a set of view animations or as a per-second countdown; both share the fields.
public final class CountdownTimer {
    public boolean running;
    public long time;
    public final Object listener;
    public final Object target;
    public Object pending;
    public Object source;

    public CountdownTimer() {
        // -1 means no duration; start applies time only when it is zero or more.
        this.time = -1L;
        this.listener = new TickConsumer(this);
        this.target = new ArrayList<>();
    }

    public final void cancel() {
        // Does nothing unless start has run, so repeated calls are harmless.
        if (!this.running) {
            return;
        }
        for (ViewPropertyAnimatorCompat animationTarget : (ArrayList<ViewPropertyAnimatorCompat>) this.target) {
            animationTarget.cancel();
        }
        this.running = false;
    }

    public final void tick() {
        Clock clock = (Clock) this.source;
        long now = clock.now();
        // Milliseconds left until the deadline; a negative value means it has passed.
        long j = this.time - now;
        TickView tickView = (TickView) this.target;
        TickRunnable tickRunnable = (TickRunnable) this.pending;
        // Once expired, the pending tick is removed and nothing more is reported, so the
        // consumer's last value is the last non-negative remainder.
        if (j < 0) {
            if (this.running) {
                tickView.removeCallbacks(tickRunnable);
                this.running = false;
            }
            return;
        }
        ((Consumer) this.listener).accept(Long.valueOf(j));
        // Next whole second after now. For example, now = 12345 gives 1000 − 345 + 12345 = 13000;
        // an exact boundary such as 12000 gives 13000, a full second later.
        long j2 = 1000L - now % 1000L + now;
        if (this.running) {
            // Clears any already-posted tick so that only one callback stays queued.
            tickView.removeCallbacks(tickRunnable);
            this.running = false;
        }
        // Measured against a fresh clock reading. If the consumer took long enough to pass the
        // boundary, tick recurses at once instead of posting a negative delay.
        long delay = j2 - clock.now();
        if (delay < 0) {
            tick();
            return;
        }
        this.running = true;
        tickView.postDelayed(tickRunnable, delay);
    }

    public CountdownTimer(TickView tickView, Clock clock, ActionConsumer actionConsumer, long j) {
        this.pending = new TickRunnable(this, 1);
        this.target = tickView;
        this.source = clock;
        this.listener = actionConsumer;
        // Stores an absolute deadline. With j = 0, the first tick reports 0 only if the clock has
        // not advanced since this line.
        this.time = clock.now() + j;
        tick();
    }

    public final void start() {
        // Ignored while already running, so the animators are not started twice.
        if (this.running) {
            return;
        }
        for (ViewPropertyAnimatorCompat animationTarget : (ArrayList<ViewPropertyAnimatorCompat>) this.target) {
            long j = this.time;
            if (j >= 0) {
                animationTarget.setDuration(j);
            }
            Interpolator interpolator = (Interpolator) this.pending;
            if (interpolator != null) {
                animationTarget.setInterpolator(interpolator);
            }
            if (this.source != null) {
                // The listener is attached only when source has been assigned; the no-argument
                // constructor leaves it null.
                animationTarget.setListener((TickConsumer) this.listener);
            }
            animationTarget.start();
        }
        this.running = true;
    }
}

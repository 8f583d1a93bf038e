package app.animation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.List;

import app.screens.CountdownTimer;

/**
 * The one listener a CountdownTimer used as a set of view animations puts on each of them: it tells the
 * set's own listener (the timer's source) once when the first starts and once when all have ended, and
 * then marks the set as no longer running.
 */
public final class TickConsumer extends ViewPropertyAnimatorListenerAdapter {
    public final CountdownTimer timer;
    private boolean started;
    private int ended;

    public TickConsumer(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAnimationStart(View view) {
        if (started) {
            return;
        }
        started = true;
        if (timer.source != null) {
            ((ViewPropertyAnimatorListener) timer.source).onAnimationStart(null);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        int count = ++ended;
        if (count == ((List<?>) timer.target).size()) {
            if (timer.source != null) {
                ((ViewPropertyAnimatorListener) timer.source).onAnimationEnd(null);
            }
            ended = 0;
            started = false;
            timer.running = false;
        }
    }
}

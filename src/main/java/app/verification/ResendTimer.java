package app.verification;

import android.os.Handler;

import app.countdown.CountdownState;

import java.util.Collections;

/**
 * Kind 0: counts down to the time a code step may send its code again (deadline), showing the
 * countdown on each tick until it runs out.
 */
public final class ResendTimer extends BaseTimer {
    public final CodeStepPresenter step;
    public final int kind;
    /** When the code may be sent again, in milliseconds; 0 while unknown. */
    public long deadline;

    public ResendTimer(CodeStepPresenter step, Handler handler, int kind) {
        super(handler);
        this.step = step;
        this.kind = kind;
    }

    /** Counts down to the deadline. */
    public void start(long deadline) {
        this.deadline = deadline;
        start();
    }

    @Override
    protected boolean onTick() {
        CountdownState state = step.createCountdown(deadline, Collections.emptyList());
        state.show();
        return !state.isExpired();
    }
}

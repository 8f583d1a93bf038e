package app.timer;

import app.screens.CountdownTimer;
import app.signup.RetryTimer;

/** A posted timer step, chosen by kind: kind 1 runs the next tick of a CountdownTimer, kind 2 of a RetryTimer. */
public final class TickRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public TickRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((CountdownTimer) owner).tick();
                return;
            case 2:
                ((RetryTimer) owner).tick();
                return;
            default:
                throw new IllegalStateException("TickRunnable kind " + kind + " is not defined");
        }
    }
}

package tasks;

import onboarding.DelayedTask;

/** Runnable whose job is chosen by kind: 3 runs the next tick of a DelayedTask. */
public final class ErrorHandler implements Runnable {
    public final Object target;
    public final int kind;

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((DelayedTask) target).dispatchTick();
                break;
            default:
                throw new IllegalStateException("Unknown ErrorHandler kind " + kind);
        }
    }
}

package tasks;

import sockets.ReachabilityProbe;

/** Runs a periodic check, by kind: 24 runs the reachability probe once. */
public final class ProbeRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ProbeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 24) {
            throw new IllegalStateException("Unknown ProbeRunnable kind " + kind);
        }
        ((ReachabilityProbe) target).check();
    }
}

package tasks;

import camera.SurfaceDemand;
import preview.impl.TaggedDelegate;

/** Work posted to run later, by kind: 19 answers a preview surface request on the main thread. */
public final class DeferredTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind != 19) {
            throw new IllegalStateException("Unknown deferred task kind " + kind);
        }
        ((TaggedDelegate) target).onSurfaceRequested((SurfaceDemand) argument);
    }
}

// Stand-in for CameraX's cancellation listener: kind 0 detaches the completer of the helper's
// scheduled future.
package scheduling;

import app.recycler.RecyclerViewAdapterHelper;

/** Runs when a completer's future finishes; kind 0 cancels the helper's scheduled future. */
public final class CancelRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CancelRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown CancelRunnable kind " + kind);
        }
        ((HandlerScheduledFuture<?>) ((RecyclerViewAdapterHelper) target).getHiddenViews()).cancelScheduled();
    }
}

// Stand-in for androidx.work's AbstractFuture.Cancellation (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package futures;

/** The value a cancelled ResultFuture holds. */
public final class CancelledState {
    public final boolean interrupted;

    public CancelledState(boolean interrupted) {
        this.interrupted = interrupted;
    }
}

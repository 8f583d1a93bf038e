// Stand-in for androidx.work's AbstractFuture.Cancellation (work-runtime is not on the class path).
package futures;

/** The value a cancelled ResultFuture holds. */
public final class CancelledState {
    public final boolean interrupted;

    public CancelledState(boolean interrupted) {
        this.interrupted = interrupted;
    }
}

// Stand-in for grpc's Deadline as the app's bundled copy of grpc names it.
package Le;

/** The moment, on the System.nanoTime clock, by which a call has to end. */
public final class q_2 {
    public final long deadlineNanos;

    public q_2(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    /** Whether the deadline has passed. */
    public boolean b() {
        return System.nanoTime() - this.deadlineNanos >= 0;
    }
}

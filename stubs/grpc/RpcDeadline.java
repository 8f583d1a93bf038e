// Stand-in for gRPC: a call deadline.
package grpc;

/** A deadline a number of nanoseconds from when it was made. */
public final class RpcDeadline {
    /** The clock deadlines are read from. */
    public static final Object systemTicker = new Object();
    public final long deadlineNanos;

    public RpcDeadline(long nanosFromNow) {
        this.deadlineNanos = System.nanoTime() + nanosFromNow;
    }
}

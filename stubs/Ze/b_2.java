// Stand-in for PerfMark as the app's bundled copy of grpc names it: tracing is off, so the task markers do nothing.
package Ze;

/** Task markers around grpc call callbacks; all of them are no-ops while tracing is off. */
public final class b_2 {
    /** The marker that ends a traced task; closing it does nothing. */
    public static final Object a = new Object();

    private b_2() {
    }

    /** Attaches the call's tag to the current task. */
    public static void a() {
    }

    /** Links the current task to the one that will run the callback. */
    public static void b() {
    }

    /** Starts a traced task. */
    public static void c() {
    }
}

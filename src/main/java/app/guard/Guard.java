package app.guard;

/**
 * Runs the check a graph binding stands for. A binding that is a Runnable is the check itself; a
 * null or any other value has nothing to run.
 */
public final class Guard {
    private Guard() {
    }

    public static void check(Object guarded) {
        if (guarded instanceof Runnable) {
            ((Runnable) guarded).run();
        }
    }
}

// Stand-in for the Facebook SDK's uncaught-exception handler: it hands every crash on to the handler it replaced.
package app.crash;

/** Uncaught-exception handler installed once; passes every crash to the previous handler. */
public final class CrashShieldHandler implements Thread.UncaughtExceptionHandler {
    public static final Object lock = new Object();
    public static CrashShieldHandler instance;

    private final Thread.UncaughtExceptionHandler previous;

    public CrashShieldHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}

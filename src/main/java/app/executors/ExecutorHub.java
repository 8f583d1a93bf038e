/*
 * Static-only holder: the private constructor blocks instances, and direct() returns
 * DirectExecutor.INSTANCE.
 */
package app.executors;

import app.threads.DirectExecutor;

/** The shared executors. */
public final class ExecutorHub {
    private ExecutorHub() {
    }

    public static DirectExecutor direct() {
        return DirectExecutor.INSTANCE;
    }
}

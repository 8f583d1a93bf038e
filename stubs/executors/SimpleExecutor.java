// Stand-in for androidx.work's SynchronousExecutor (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code), as a kind executor.
package executors;

import java.util.concurrent.Executor;

/** Kind 4 runs each task at once on the calling thread. */
public final class SimpleExecutor implements Executor {
    private final int kind;

    public SimpleExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind != 4) {
            throw new IllegalStateException("SimpleExecutor: unknown kind " + kind);
        }
        command.run();
    }
}

// Stand-in for gRPC: the executor a blocking call runs its callbacks on.
package rpcstub;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/** Queues callbacks and runs them on the thread that waits for the call. */
public final class InlineExecutor implements Executor {
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private volatile boolean shutdown;

    @Override
    public void execute(Runnable task) {
        if (shutdown) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    /** Waits for one task, then runs it and any others queued. */
    public void waitAndDrain() throws InterruptedException {
        Runnable task = queue.take();
        while (task != null) {
            task.run();
            task = queue.poll();
        }
    }

    /** Tasks queued later run at once on the caller's thread. */
    public void shutdown() {
        shutdown = true;
        Runnable task;
        while ((task = queue.poll()) != null) {
            task.run();
        }
    }
}

package app.exec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The processor's background worker: runs submitted tasks on its pool while started. stop makes it
 * refuse new tasks; the owner then shuts pool.executor down.
 */
public final class Worker {
    public final Pool pool;
    private volatile boolean running;

    public Worker(String name) {
        this.pool = new Pool(name);
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Runs the task on the pool; dropped while the worker is stopped. */
    public boolean submit(Runnable task) {
        if (!running || pool.executor.isShutdown()) {
            return false;
        }
        pool.executor.execute(task);
        return true;
    }

    /** The single thread the worker runs its tasks on. */
    public static final class Pool {
        public final ExecutorService executor;

        public Pool(String name) {
            this.executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            });
        }
    }
}

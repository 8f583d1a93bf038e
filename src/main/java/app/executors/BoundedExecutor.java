package app.executors;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool whose waiting tasks are held in the given (bounded) queue; idle threads above the
 * core size end after keepAlive. A task that finds the queue full is refused.
 */
public final class BoundedExecutor extends ThreadPoolExecutor {
    public BoundedExecutor(int coreSize, int maxSize, long keepAlive, TimeUnit unit, BlockingQueue queue) {
        super(coreSize, maxSize, keepAlive, unit, queue);
        // Lets the core thread end too when idle, so a zero core size and an idle pool hold no
        // thread.
        allowCoreThreadTimeOut(coreSize > 0);
    }
}

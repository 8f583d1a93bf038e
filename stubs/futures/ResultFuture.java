// Stand-in for androidx.work's SettableFuture (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A future set once, with a value or cancelled; listeners run on their executors once it is done. */
public final class ResultFuture {
    /** Null while not done; the value once set; a CancelledState once cancelled. */
    public volatile Object value;
    private boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    /** Sets the value; false when the future was already done. */
    public boolean set(Object result) {
        return complete(result);
    }

    /** Cancels the future; false when it was already done. */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledState(mayInterruptIfRunning));
    }

    public boolean isDone() {
        synchronized (listeners) {
            return done;
        }
    }

    /** Runs listener on executor once the future is done (at once when it is done already). */
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (listeners) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    private boolean complete(Object result) {
        List<Runnable> toRun;
        synchronized (listeners) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable task : toRun) {
            task.run();
        }
        return true;
    }
}

package app.progress;

import futures.ResultFuture;

/** A task whose worker reports progress info; future is cancelled when the task is. */
public class ProgressTask {
    public final ResultFuture future = new ResultFuture();
    public final Worker worker;

    public ProgressTask(Worker worker) {
        this.worker = worker;
    }

    /** Gives the info shown while the work runs. */
    public interface Worker {
        Object fetchInfo();
    }
}

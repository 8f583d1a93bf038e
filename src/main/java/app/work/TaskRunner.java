package app.work;

import futures.ResultFuture;

/** Runs a work item; resultFuture holds its outcome, or CancelledState once cancelled. */
public class TaskRunner {
    public final ResultFuture resultFuture = new ResultFuture();
}

// Stand-in for the Facebook SDK's background request task: the SDK server cannot be reached here, so running it sends
// nothing.
package app.async;

import java.util.concurrent.Executor;

import app.sdk.GraphRequestBatch;

/** Sends a request batch in the background. */
public final class RequestBatchTask {
    public final GraphRequestBatch batch;
    public volatile boolean done;

    public RequestBatchTask(GraphRequestBatch batch) {
        this.batch = batch;
    }

    /** Runs the task on executor and returns it. */
    public RequestBatchTask executeOnExecutor(Executor executor) {
        executor.execute(() -> done = true);
        return this;
    }
}

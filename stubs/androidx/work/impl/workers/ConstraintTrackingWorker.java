// Stand-in for androidx.work's ConstraintTrackingWorker (work-runtime 2.9; its members
// read here are private there): the state workers.TaskRunnable kind 0 reads to start the delegate worker.
package androidx.work.impl.workers;

import android.content.Context;

import futures.ResultFuture;
import workimpl.WorkManagerCore;
import workruntime.DelegateWorker;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/** A worker that runs the worker class named in its input once that work's constraints are met. */
public class ConstraintTrackingWorker {
    /** The input data of a work request: its key-value pairs. */
    public static final class Data {
        public final Map<String, Object> mValues;

        public Data(Map<String, Object> values) {
            this.mValues = values;
        }
    }

    /** What a worker is started with: the work's id, its input, and the executor it runs on. */
    public static final class Parameters {
        public final UUID mId;
        public final Data mInputData;
        public final Executor mBackgroundExecutor;

        public Parameters(UUID id, Data inputData, Executor backgroundExecutor) {
            this.mId = id;
            this.mInputData = inputData;
            this.mBackgroundExecutor = backgroundExecutor;
        }
    }

    public final Context mAppContext;
    public final Parameters mWorkerParams;
    /** Completes with this worker's result (a FailureResult, a RetryResult or the delegate's result). */
    public final ResultFuture future = new ResultFuture();
    public final Object lock = new Object();
    /** Set when the constraints stop being met while the delegate runs. */
    public volatile boolean areConstraintsUnmet;
    public DelegateWorker delegate;

    public ConstraintTrackingWorker(Context appContext, Parameters workerParams) {
        this.mAppContext = appContext;
        this.mWorkerParams = workerParams;
    }

    public Parameters getWorkerParameters() {
        return mWorkerParams;
    }

    /** Called with whether the work's constraints are met now; an unmet state asks for a retry. */
    public void onConstraintsStateChanged(WorkManagerCore.WorkEntry workEntry, boolean met) {
        if (!met) {
            synchronized (lock) {
                areConstraintsUnmet = true;
            }
        }
    }
}

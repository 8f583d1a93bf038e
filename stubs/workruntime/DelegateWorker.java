// Stand-in for androidx.work's ListenableWorker (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code): what a worker does.
package workruntime;

import futures.ResultFuture;

/** A worker: starting it gives the future of its result. */
public interface DelegateWorker {
    ResultFuture startWork();
}

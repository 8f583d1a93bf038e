// Stand-in for androidx.work's ListenableWorker (work-runtime is not on the class path): what a worker does.
package workruntime;

import futures.ResultFuture;

/** A worker: starting it gives the future of its result. */
public interface DelegateWorker {
    ResultFuture startWork();
}

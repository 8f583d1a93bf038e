// Stand-in for androidx.work's WorkConstraintsTracker.listen (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package tracking

import androidx.work.impl.workers.ConstraintTrackingWorker
import constraints.ConstraintsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import workimpl.WorkManagerCore

/** Tells a worker, on the dispatcher, whether its work's constraints are met. */
object ConstraintListener {
    /** The job doing it; cancelling the job stops it. */
    @JvmStatic
    fun listen(
        tracker: ConstraintsTracker,
        workEntry: WorkManagerCore.WorkEntry,
        dispatcher: CoroutineDispatcher,
        worker: ConstraintTrackingWorker,
    ): Job = CoroutineScope(dispatcher).launch {
        worker.onConstraintsStateChanged(workEntry, tracker.areAllConstraintsMet(workEntry))
    }
}

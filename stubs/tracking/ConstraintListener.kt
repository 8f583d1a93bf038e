// Stand-in for androidx.work's WorkConstraintsTracker.listen (work-runtime 2.9 is not on the class path).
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

// Stand-in for androidx.work's WorkConstraintsTracker (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package constraints;

import workimpl.WorkManagerCore;

/** Tells whether a work entry's constraints are met, from the trackers' current states. */
public final class ConstraintsTracker {
    public final WorkManagerCore.Trackers trackers;

    public ConstraintsTracker(WorkManagerCore.Trackers trackers) {
        this.trackers = trackers;
    }

    public boolean areAllConstraintsMet(WorkManagerCore.WorkEntry workEntry) {
        synchronized (trackers.metConstraints) {
            return trackers.metConstraints.containsAll(workEntry.requiredConstraints);
        }
    }
}

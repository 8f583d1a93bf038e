// Stand-in for androidx.work's ConstraintTrackingWorker log tag (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package workers;

/** The log tag of the constraint tracking worker. */
public final class ConstraintTrackingLog {
    public static final String TAG = "WM-ConstraintTrkngWrkr";

    private ConstraintTrackingLog() {
    }
}

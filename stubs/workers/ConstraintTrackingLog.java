// Stand-in for androidx.work's ConstraintTrackingWorker log tag (work-runtime 2.9 is not on the class path).
package workers;

/** The log tag of the constraint tracking worker. */
public final class ConstraintTrackingLog {
    public static final String TAG = "WM-ConstraintTrkngWrkr";

    private ConstraintTrackingLog() {
    }
}

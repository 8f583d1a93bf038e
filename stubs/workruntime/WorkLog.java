// Stand-in for androidx.work's Logger (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package workruntime;

import android.util.Log;

/** The work library's logger: writes to the Android log at minLevel (a Log priority) and above. */
public final class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog(Log.INFO);

    public final int minLevel;

    public WorkLog(int minLevel) {
        this.minLevel = minLevel;
    }

    public static WorkLog get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}

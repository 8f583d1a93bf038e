package app.thread;

import android.os.Handler;
import android.os.Looper;

/** The handler on whose looper the server link runs its dials, watchdogs and listener calls. */
public class TaskHandler extends Handler {
    public TaskHandler(Looper looper) {
        super(looper);
    }
}

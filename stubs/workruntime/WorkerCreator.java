// Stand-in for androidx.work's WorkerFactory default fallback (work-runtime keeps it private from workers.TaskRunnable, which holds its merged code).
package workruntime;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/** Builds a worker from its class name, through its (Context, Parameters) constructor. */
public final class WorkerCreator {
    private WorkerCreator() {
    }

    /** The new worker, or null when the class is missing, is no worker or cannot be built. */
    public static DelegateWorker createWorker(Context context, String className,
            ConstraintTrackingWorker.Parameters parameters) {
        try {
            Class<? extends DelegateWorker> type = Class.forName(className).asSubclass(DelegateWorker.class);
            return type.getDeclaredConstructor(Context.class, ConstraintTrackingWorker.Parameters.class)
                    .newInstance(context, parameters);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e("WM-WorkerFactory", "Could not create Worker " + className, e);
            return null;
        }
    }
}

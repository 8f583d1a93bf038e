// Stand-in for CameraX (card scanner camera): its executors.
package camera;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Executors camera work runs on. */
public final class CameraExecutors {
    private static volatile Executor main;

    private CameraExecutors() {
    }

    /** Runs tasks on the main thread. */
    public static Executor mainExecutor() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = handler::post;
        }
        return main;
    }

    /** Runs tasks on the calling thread. */
    public static Executor direct() {
        return Runnable::run;
    }
}

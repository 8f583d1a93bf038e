// Stand-in for CameraX's main-thread executor helper (CameraX is not on the class path).
package mainthread;

import android.content.Context;
import androidx.core.content.ContextCompat;
import java.util.concurrent.Executor;

/** Executors that run on the main thread. */
public final class MainThreadExecutors {
    private MainThreadExecutors() {
    }

    public static Executor of(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}

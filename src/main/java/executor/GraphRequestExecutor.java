package executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** Runs requests on a looper's thread. */
public final class GraphRequestExecutor {
    private GraphRequestExecutor() {
    }

    /** A handler for the looper whose messages are not held back by sync barriers (asynchronous) where the SDK allows it. */
    public static Handler forLooper(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}

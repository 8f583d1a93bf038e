// Stand-in for CameraX (card scanner camera): the start-up of the camera runtime.
package camera;

import android.content.Context;
import futureadapter.Completer;
import java.util.concurrent.Executor;

/** Kind 0 starts the runtime: notes the start time, then completes the completer and the runtime's future. */
public final class InitTask implements Runnable {
    private final CameraRuntime runtime;
    private final Context context;
    private final Executor executor;
    private final Completer completer;
    private final long startedAt;
    private final int kind;

    public InitTask(CameraRuntime runtime, Context context, Executor executor, Completer completer, long startedAt, int kind) {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startedAt = startedAt;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (context == null) {
            completer.setException(new IllegalStateException("CameraX needs a context"));
            return;
        }
        runtime.initStartedAt = startedAt;
        runtime.initFuture.complete(null);
        completer.set(null);
    }
}

// Stand-in for CameraX (card scanner camera): the callback of the camera start-up.
package camerainit;

import camera.CameraRuntime;
import futureadapter.Completer;
import futures.FutureOps;

/** Kind 5 completes the completer with the started runtime, or with the start-up's error. */
public final class InitCallback implements FutureOps.Callback {
    private final int kind;
    private final Completer completer;
    private final CameraRuntime runtime;

    public InitCallback(int kind, Completer completer, CameraRuntime runtime) {
        this.kind = kind;
        this.completer = completer;
        this.runtime = runtime;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(runtime);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}

// Stand-in for CameraX (card scanner camera): a step of the camera start-up.
package functions;

import camera.CameraRuntime;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/** Kind 10 gives the runtime's start-up future, whatever the input. */
public final class IndexedAsyncFunction implements Function<Object, CompletableFuture<Object>> {
    private final Object target;
    private final int kind;

    public IndexedAsyncFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public CompletableFuture<Object> apply(Object input) {
        if (kind != 10) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((CameraRuntime) target).initFuture;
    }
}

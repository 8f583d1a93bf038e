// Stand-in for CameraX (card scanner camera): the completer of CallbackToFutureAdapter.
package futureadapter;

import java.util.concurrent.CompletableFuture;

/** Completes the future a resolver was attached to. */
public final class Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }
}

// Stand-in for CameraX (card scanner camera): its FutureChain.
package futures;

import java.util.concurrent.CompletableFuture;

/** Starts a chain of steps from a future. */
public final class ChainedFuture {
    private ChainedFuture() {
    }

    /** A future that completes as future does, to chain further steps on. */
    public static CompletableFuture<Object> from(CompletableFuture<Object> future) {
        return future.thenApply(value -> value);
    }
}

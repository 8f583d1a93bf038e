// Stand-in for CameraX (card scanner camera): its finished futures.
package futures;

import java.util.concurrent.CompletableFuture;

/** Futures that are already done. */
public final class DoneFuture {
    /** Done with a null result. */
    public static final CompletableFuture<Object> nullResult = CompletableFuture.completedFuture(null);

    private DoneFuture() {
    }
}

package completers;

import java.util.concurrent.CompletableFuture;

/** Completes a future once, with a value or with an exception; later attempts are ignored. */
public class FutureCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    /** Completes the future with value; false when it was already complete. */
    public boolean set(Object value) {
        return future.complete(value);
    }

    /** Fails the future with error; false when it was already complete. */
    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }
}

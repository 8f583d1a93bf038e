// Stand-in for CameraX (card scanner camera): its Futures helpers.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** Chaining and callbacks on futures. */
public final class FutureOps {
    private FutureOps() {
    }

    /** Told how a future ended. */
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }

    /** Runs step on executor with the result of input, and completes as the future it gives. */
    public static CompletableFuture<Object> transformAsync(CompletableFuture<Object> input,
            Function<Object, CompletableFuture<Object>> step, Executor executor) {
        return input.thenComposeAsync(step, executor);
    }

    /** Tells callback, on executor, how future ended. */
    public static void addCallback(CompletableFuture<Object> future, Callback callback, Executor executor) {
        future.whenCompleteAsync((result, error) -> {
            if (error == null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(error instanceof CompletionException && error.getCause() != null
                        ? error.getCause() : error);
            }
        }, executor);
    }

    /** Completes completer, on executor, the way future ends. */
    public static void propagate(CompletableFuture<Object> future, futureadapter.Completer completer, Executor executor) {
        addCallback(future, new Callback() {
            @Override
            public void onSuccess(Object result) {
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable error) {
                completer.setException(error);
            }
        }, executor);
    }
}

package completion;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Completes one pending result: the first value set wins, later ones are ignored. */
public class ResultCompleter<T> {
    private final CompletableFuture<T> result = new CompletableFuture<>();
    /** The future that the result completes. */
    public final ResultFuture<T> future = new ResultFuture<>(result);

    /** Sets the result; false if it was already set. */
    public boolean set(T value) {
        return result.complete(value);
    }

    /** Fails the result; false if it was already set. */
    public boolean setException(Throwable error) {
        return result.completeExceptionally(error);
    }

    /** Whether the result is set or failed. */
    public boolean isDone() {
        return result.isDone();
    }

    /** The completer's future, seen from outside: listeners run once the result is set. */
    public static final class ResultFuture<T> {
        private final CompletableFuture<T> result;

        ResultFuture(CompletableFuture<T> result) {
            this.result = result;
        }

        /** Runs listener on executor once the result is set (at once if it already is). */
        public void addListener(Runnable listener, Executor executor) {
            result.whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}

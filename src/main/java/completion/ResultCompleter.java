package completion;

import java.util.concurrent.CompletableFuture;

/** Completes one pending result: the first value set wins, later ones are ignored. */
public class ResultCompleter<T> {
    private final CompletableFuture<T> result = new CompletableFuture<>();

    /** Sets the result; false if it was already set. */
    public boolean set(T value) {
        return result.complete(value);
    }
}

package app.futures

import java.util.concurrent.CompletableFuture

/** A future that its producer completes by hand with a value, a failure or a cancellation. */
class SettableResult<T> : CompletableFuture<T>() {
    fun set(value: T): Boolean = complete(value)

    fun setFailure(error: Throwable): Boolean = completeExceptionally(error)
}

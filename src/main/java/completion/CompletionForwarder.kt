package completion

import completers.FutureCompleter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/**
 * Kind 4: once the deferred is done, completes the completer the same way: its value, its
 * failure, or a cancellation.
 */
class CompletionForwarder(
    private val kind: Int,
    private val completer: FutureCompleter,
    private val deferred: Deferred<*>,
) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        require(kind == 4) { "CompletionForwarder: unknown kind $kind" }
        when (cause) {
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.future.cancel(false)
            else -> completer.setException(cause)
        }
    }
}

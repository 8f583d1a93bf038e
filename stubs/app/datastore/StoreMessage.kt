package app.datastore

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.CoroutineContext

/** Stand-in for androidx.datastore's internal SingleProcessDataStore.Message: a request to the store's actor. */
abstract class StoreMessage<T, R> {
    abstract val state: StoreState<T>?
}

/** Stand-in for androidx.datastore's internal Message.Read: asks the store to read, sent from the given state. */
class UpdateMessage<T>(override val state: StoreState<T>?) : StoreMessage<T, Any>()

/** Stand-in for androidx.datastore's internal Message.Update: a transform whose result completes ack. */
class ReadMessage<T>(
    val transform: suspend (T) -> T,
    val ack: CompletableDeferred<T>,
    override val state: StoreState<T>?,
    val callerContext: CoroutineContext,
) : StoreMessage<T, Any>()

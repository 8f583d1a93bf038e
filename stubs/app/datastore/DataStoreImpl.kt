package app.datastore

import actor.MessageActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Stand-in for androidx.datastore's internal SingleProcessDataStore: names its file but keeps the
 * value in memory (no serializer), starting from initialValue; reads and updates go through its
 * message actor.
 */
class DataStoreImpl<T>(val fileProvider: () -> File, private val initialValue: T, scope: CoroutineScope) {
    private val fileHolder = lazy { fileProvider() }

    /** The store's file, made by fileProvider on first use. */
    fun file(): File = fileHolder.value

    @Suppress("UNCHECKED_CAST")
    val stateHolder = MutableStateFlow(InitialState as StoreState<T>)

    @Suppress("UNCHECKED_CAST")
    val messages = MessageActor(
        scope,
        { error: Throwable? -> if (error != null) stateHolder.value = FailedState(error) },
        UpdateCancellationHandler.instance as (Any?, Throwable?) -> Unit,
        ReadMessageCollector(this as DataStoreImpl<Any>) as suspend (Any?) -> Unit,
    )

    /** The state flow under the name the actor's completion handler uses. */
    val downstreamFlow: MutableStateFlow<StoreState<T>>
        get() = stateHolder

    /** Makes the current value the store's state (a fresh in-memory store starts at initialValue). */
    suspend fun readData() {
        val current = stateHolder.value
        val value = if (current is ValueState) current.value else initialValue
        stateHolder.value = ValueState(value, value.hashCode())
    }

    /** Applies the message's transform to the current value and completes its ack with the result. */
    suspend fun handleUpdate(msg: ReadMessage<T>) {
        try {
            if (stateHolder.value !is ValueState) readData()
            val current = (stateHolder.value as ValueState<T>).value
            val next = withContext(msg.callerContext) { msg.transform(current) }
            if (next != current) stateHolder.value = ValueState(next, next.hashCode())
            msg.ack.complete(next)
        } catch (e: Throwable) {
            msg.ack.completeExceptionally(e)
        }
    }

    companion object {
        /** Guards activeFiles. */
        @JvmField
        val lock = Any()

        @JvmField
        val activeFilesLock = lock

        /** Absolute paths of the files that live stores use. */
        @JvmField
        val activeFiles: MutableSet<String> = LinkedHashSet()
    }
}

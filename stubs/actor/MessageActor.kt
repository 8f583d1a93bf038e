package actor

import app.datastore.WorkerSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for androidx.datastore's internal SimpleActor: offered messages are queued and handed
 * to consumer one at a time in scope; when the scope ends, queued messages go to onUndelivered.
 */
class MessageActor(
    @JvmField val scope: CoroutineScope,
    onComplete: (Throwable?) -> Unit,
    onUndelivered: (Any?, Throwable?) -> Unit,
    @JvmField val consumer: suspend (Any?) -> Unit,
) {
    @JvmField val queue = Channel<Any?>(Channel.UNLIMITED)
    @JvmField val remaining = AtomicInteger(0)

    init {
        scope.coroutineContext[Job]?.invokeOnCompletion { error ->
            onComplete(error)
            queue.close(error)
            while (true) {
                val message = queue.tryReceive().getOrNull() ?: break
                onUndelivered(message, error)
            }
        }
    }

    /** Queues the message; the first message after an idle spell starts the worker loop. */
    fun offer(message: Any?) {
        check(queue.trySend(message).isSuccess) { "Channel was closed normally" }
        if (remaining.getAndIncrement() == 0) {
            scope.launch { WorkerSuspendLambda(this@MessageActor).invoke(this) }
        }
    }
}

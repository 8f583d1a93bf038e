/*
 * Consumer loop for a MessageActor: it requires a positive remaining count, then receives queued
 * messages and runs the consumer on each until remaining drops to zero.
 */
package app.datastore

import actor.MessageActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive

import java.util.concurrent.atomic.AtomicInteger

class WorkerSuspendLambda(val state: MessageActor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check((state.remaining as AtomicInteger).get() > 0)
        while (true) {
            (state.scope as CoroutineScope).coroutineContext.ensureActive()
            val f = state.consumer as (suspend (Any?) -> Any?)
            val message = (state.queue as Channel<Any?>).receive()
            f(message)
            if ((state.remaining as AtomicInteger).decrementAndGet() == 0) break
        }
    }
}

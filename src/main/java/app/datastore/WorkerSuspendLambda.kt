package app.datastore

import actor.MessageActor
import async.Jobs
import async.TaskScope
import channels.MessageQueue

import java.util.concurrent.atomic.AtomicInteger

class WorkerSuspendLambda(val state: MessageActor) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // At least one message must remain; from zero the decrement never hits zero.
        check((state.remaining as AtomicInteger).get() > 0)
        while (true) {
            // Checked each round, so a cancelled scope stops the loop before the next receive.
            Jobs.ensureActive((state.scope as TaskScope).coroutineContext)
            val f = state.consumer as (suspend (Any?) -> Any?)
            val message = (state.queue as MessageQueue).receive()
            f(message)
            // Stops after the message that brings the shared count to zero.
            if ((state.remaining as AtomicInteger).decrementAndGet() == 0) break
        }
    }
}

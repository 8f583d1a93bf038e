/*
 * Runs as a flow body. If the store has no value yet, it queues an UpdateMessage carrying the
 * current state to prompt a read. It then collects the store's state stream, dropping states
 * through FlowBlock(d), and unwraps each state with adapter kind 0, so error states are rethrown
 * to the collector.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class UpdateMessageCollector(
    private val `$store`: DataStoreImpl<Any>,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The state is read once, so the queued message and the dropWhile filter refer to the same
        // state instance.
        val d = `$store`.stateHolder.value
        if (d !is ValueState) {
            `$store`.messages.offer(UpdateMessage(d))
        }
        `$store`.stateHolder
            .dropWhile(FlowBlock(d))
            .collect(FlowCollectorAdapter(collector, 0))
    }
}

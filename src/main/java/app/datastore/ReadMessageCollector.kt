/*
 * Handles each message from the store's queue. An UpdateMessage starts a read when the current
 * state is not yet a value, and a ReadMessage goes straight to handleUpdate. A store already
 * holding a value ignores UpdateMessages, and a store in FailedState rejects them by throwing.
 */
package app.datastore

class ReadMessageCollector(
    private val `$store`: DataStoreImpl<Any>,
) : suspend (StoreMessage<Any, Any>) -> Unit {
    override suspend fun invoke(msg: StoreMessage<Any, Any>) {
        if (msg is app.datastore.UpdateMessage) {
            val d = `$store`.stateHolder.value
            if (d !is ValueState) {
                if (d is ExceptionState) {
                    // Re-read only when the failure is the one this message was sent for
                    if (d === msg.state) {
                        `$store`.readData()
                    }
                } else if (d == InitialState) {
                    `$store`.readData()
                } else if (d is FailedState) {
                    throw IllegalStateException("Can't read in final state.")
                }
            }
        } else if (msg is ReadMessage) {
            `$store`.handleUpdate(msg)
        }
    }
}

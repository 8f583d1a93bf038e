package app.datastore

/**
 * The store data flow's dropWhile test: drops the state seen when collection started (so the
 * collector waits for the read it asked for); a value or final state is never dropped.
 */
class FlowBlock(private val start: StoreState<Any>) : suspend (StoreState<Any>) -> Boolean {
    override suspend fun invoke(state: StoreState<Any>): Boolean =
        if (start is ValueState || start is FailedState) false else state === start
}

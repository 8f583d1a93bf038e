package app.datastore

/**
 * CollectingSuspendLambda adds instances of this type to its target list.
 */
class ThrowingSuspendLambda : suspend () -> Unit {
    // Always fails when run.
    override suspend fun invoke() {
        throw NullPointerException()
    }
}

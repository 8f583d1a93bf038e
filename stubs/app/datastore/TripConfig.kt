package app.datastore

/** Stand-in for androidx.datastore's internal InitializerApi: lets a migration step update the stored value. */
interface TripConfig {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}

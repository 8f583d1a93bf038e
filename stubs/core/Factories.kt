package core

import androidx.datastore.core.DataMigration
import app.datastore.TripConfig

/** Stand-in for androidx.datastore's internal DataMigrationInitializer: runs data migrations. */
object Factories {
    /**
     * Applies each migration that wants to run to the stored value in one update, then runs the
     * cleanups of those migrations; the first cleanup failure is rethrown after all have run.
     */
    @JvmStatic
    suspend fun runMigrations(items: List<Any?>, config: TripConfig) {
        val cleanups = ArrayList<suspend () -> Unit>()
        config.updateData { start ->
            var data = start
            for (item in items) {
                @Suppress("UNCHECKED_CAST")
                val migration = item as DataMigration<Any?>
                if (migration.shouldMigrate(data)) {
                    cleanups.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }
        var failure: Throwable? = null
        for (cleanup in cleanups) {
            try {
                cleanup()
            } catch (e: Throwable) {
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        if (failure != null) throw failure
    }
}

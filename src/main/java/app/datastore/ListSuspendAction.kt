/*
 * Suspending action that passes its items and the incoming TripConfig to Factories.runMigrations.
 */
package app.datastore

import core.Factories

class ListSuspendAction(val items: List<Any?>) : suspend (TripConfig) -> Unit {
    override suspend fun invoke(config: TripConfig) {
        Factories.runMigrations(items, config)
    }
}

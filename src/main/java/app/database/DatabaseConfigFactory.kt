/*
 * Bridges profile settings and database configuration using one stored Context. apply stores the
 * given ProfileSettings on the shared Holder, initializes MediaCache with the context, and returns
 * that holder. create checks that a LabelConfiguration has a callback and a non-empty name, then
 * builds a ConfigurationImpl from them.
 */
package app.database

import android.content.Context
import app.i18n.ConfigurationImpl
import app.media.MediaCache
import app.protocol.ProfileSettings
import app.sqlite.LabelConfiguration
import app.sqlite.LabelProvider
import app.sqlite.LabelResult
import app.transform.Transformer

class DatabaseConfigFactory(
    @JvmField val context: Context
) : Transformer, LabelProvider {
    // Stores the given settings on the shared holder and returns the holder.
    override fun apply(o: Any?): Any? {
        // A null passes the cast and clears the holder's settings; any other type throws
        // ClassCastException. Every call returns the same holder and overwrites its previous
        // settings.
        val s = o as ProfileSettings?
        val profileManager: Holder = Holder.instance
        profileManager.settings = s
        MediaCache.initialize(context)
        return profileManager
    }

    // Builds a configuration that uses the no backup directory.
    override fun create(configuration: LabelConfiguration): LabelResult {
        val callback = configuration.callback
        requireNotNull(callback) {
            "Must set a callback to create the configuration."
        }

        val name = configuration.name
        // A null or empty name fails with IllegalArgumentException, as a missing callback does
        // above.
        require(!(name == null || name.isEmpty())) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }

        LabelConfiguration(context, name, callback, true, true)
        // Uses the factory's context, not the configuration's, together with the checked name and
        // callback.
        return ConfigurationImpl(context, name, callback, true, true)
    }
}

/*
 * Caches, for up to 20 keys, the entry that an app id maps to in `configStore`'s lookup cache,
 * read after that app's stored config is applied.
 */
package app.analytics

import android.text.TextUtils

import cache.BoundedCache

import com.google.android.gms.internal.measurement.S0_2
import com.google.android.gms.internal.measurement.w_2

import common.Arguments

import storage.EntryTable

class KeyedEntryLookup(@JvmField val configStore: ConfigStore) : BoundedCache(20) {

    /**
     * The key must be a non-empty `String`. The result is null unless a config is stored for the
     * key and its `p()` is non-zero.
     */
    override fun create(key: Any?): Any? {
        val str = key as String
        Arguments.requireNotEmpty(str)
        val configStore = this.configStore
        configStore.ensureReady()
        Arguments.requireNotEmpty(str)
        if (!TextUtils.isEmpty(str)) {
            val config = configStore.configsByApp.get(str) as S0_2?
            if (config != null && config.p() != 0) {
                if (configStore.configsByApp.containsKey(str) && configStore.configsByApp.get(str) != null) {
                    configStore.applyConfig(str, configStore.configsByApp.get(str) as S0_2)
                } else {
                    configStore.loadConfig(str)
                }
                val lookupCache = configStore.lookupCache
                // Copy the cache's entries while holding its lock.
                val map = synchronized(lookupCache.lock) {
                    // The lock is held only while copying; the lookup below runs on the copy after
                    // the lock is released.
                    val entrySet = ((lookupCache.store as EntryTable).entries as LinkedHashMap<*, *>).entries
                    val copy = LinkedHashMap<Any?, Any?>(entrySet.size)
                    for (entry in ((lookupCache.store as EntryTable).entries as LinkedHashMap<*, *>).entries) {
                        copy.put(entry.key, entry.value)
                    }
                    copy
                }
                // A key absent from the copy yields null.
                return map.get(str) as w_2?
            }
        }
        return null
    }
}

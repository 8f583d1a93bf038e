/*
 * Holds region data for a Context, each value built on first access: the supported region set, a
 * default PhoneCode from RegionLookup kind 0 and a list of PhoneCodes for all supported regions
 * from kind 1.
 */
package app.places

import android.content.Context
import app.logging.EventTracker
import java.util.LinkedHashMap

class RegionHolder(val context: Context) {
    val logger: EventTracker = EventTracker.create(RegionHolder::class.java)
    val supportedRegions = lazy(RegionSetInitializer.instance)
    val defaultRegion = lazy(RegionLookup(this, 0))
    val cache = LinkedHashMap<Any?, Any?>()
    val allRegions = lazy(RegionLookup(this, 1))
}

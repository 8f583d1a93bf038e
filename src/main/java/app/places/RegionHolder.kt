package app.places

import android.content.Context
import app.lazyinit.LazyValues
import app.logging.EventTracker
import java.util.LinkedHashMap

class RegionHolder(val context: Context) {
    val logger: EventTracker = EventTracker.create(RegionHolder::class.java)
    val supportedRegions = LazyValues.create(RegionSetInitializer.instance)
    /**
     * Both lookups read supportedRegions when they are first computed.
     */
    val defaultRegion = LazyValues.create(RegionLookup(this, 0))
    val cache = LinkedHashMap<Any?, Any?>()
    val allRegions = LazyValues.create(RegionLookup(this, 1))
}

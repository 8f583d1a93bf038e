package inappmessages

import F5.h_2
import app.logging.EventTracker
import r5.s_2
import java.util.concurrent.ConcurrentHashMap

/** In-app messages waiting for their image before they are shown, keyed by the time they arrived. */
object InAppMessages {
    @JvmField
    val logger: EventTracker = EventTracker.forClass(InAppMessages::class.java)

    @JvmField
    val pending: MutableMap<Long, Pair<h_2, s_2>> = ConcurrentHashMap()

    /** Logs a message that cannot be shown, with the reason and its key. */
    @JvmStatic
    fun report(reason: String, message: h_2?, key: Long) {
        logger.warn("{}: {} (key {})", reason, message, key)
    }
}

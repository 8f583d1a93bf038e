package session

import java.util.concurrent.atomic.AtomicReference

/** Stand-in for Firebase sessions' SessionDatastore: holds the latest stored snapshot. */
class LatestValueHolder {
    val latest = AtomicReference<ValueSnapshot?>()
}

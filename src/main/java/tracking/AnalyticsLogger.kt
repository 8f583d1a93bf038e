package tracking

import com.google.firebase.analytics.FirebaseAnalytics

/** Logs an event named by a prefix and a name, with no parameters. */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, prefix: String, name: String) {
        analytics.logEvent(prefix + name, null)
    }
}

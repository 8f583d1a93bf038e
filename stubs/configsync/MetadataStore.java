// Stand-in for Firebase Remote Config (Firebase is not on the class path).
package configsync;

import android.content.SharedPreferences;

import java.util.Date;

/** What is known of past fetches and of the real-time stream, kept in prefs and guarded by lock. */
public class MetadataStore {
    /** The backoff end date meaning "no backoff". */
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public MetadataStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void markThrottled() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void markFailed() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void setStreamBackoff(int failures, Date backoffEnd) {
        synchronized (lock) {
            prefs.edit().putInt("num_failed_realtime_streams", failures)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}

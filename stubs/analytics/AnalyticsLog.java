// Stand-in for Firebase Analytics' internal log (the measurement SDK is not served).
package analytics;

import android.util.Log;

/** The channels of the analytics log, by level. */
public final class AnalyticsLog {
    public final LogChannel info = new LogChannel(Log.INFO, "");
    public final LogChannel error = new LogChannel(Log.ERROR, "");
    public final LogChannel errorService = new LogChannel(Log.ERROR, "[service] ");
    public final LogChannel errorMonitored = new LogChannel(Log.ERROR, "[monitored] ");
    public final LogChannel warn = new LogChannel(Log.WARN, "");
    public final LogChannel warnService = new LogChannel(Log.WARN, "[service] ");
    public final LogChannel warnMonitored = new LogChannel(Log.WARN, "[monitored] ");
    public final LogChannel debug = new LogChannel(Log.DEBUG, "");
    public final LogChannel verbose = new LogChannel(Log.VERBOSE, "");
}

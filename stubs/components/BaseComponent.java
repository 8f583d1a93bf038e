// Stand-in for Firebase Analytics' internal component base (the measurement SDK is not served).
package components;

import analytics.AnalyticsLog;

/** A part of the analytics SDK; all parts share one log. */
public abstract class BaseComponent {
    private static final AnalyticsLog LOG = new AnalyticsLog();

    public AnalyticsLog logger() {
        return LOG;
    }
}

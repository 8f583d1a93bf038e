// Stand-in for Firebase Analytics' app instance id lookup (Firebase is not served here): there is no
// measurement service, so no app instance id is known.
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

/** Kind 4: gives the app instance id of the analytics client; null (none) without the service. */
public final class AnalyticsCallable implements Callable<String> {
    public final FirebaseAnalytics analytics;
    public final int kind;

    public AnalyticsCallable(FirebaseAnalytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public String call() {
        return null;
    }
}

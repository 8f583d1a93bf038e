package app.transport;

import android.util.Log;

/** Stand-in for Firebase Performance's TransportManager: logs each finished metric instead of uploading it. */
public final class MetricTransport {
    public static final MetricTransport shared = new MetricTransport();

    public void send(String description) {
        Log.d("FirebasePerformance", description);
    }
}

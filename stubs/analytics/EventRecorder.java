// Stand-in for Firebase Analytics' internal event logger (the measurement SDK is not served).
package analytics;

import android.os.Bundle;

/** Records analytics events. */
public interface EventRecorder {
    void recordEvent(String origin, String name, Bundle params, boolean automatic, boolean checkConsent, long timestamp);
}

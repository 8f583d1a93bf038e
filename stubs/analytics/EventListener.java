// Stand-in for Firebase Analytics' event listener binder interface (the measurement SDK is not served).
package analytics;

import android.os.Bundle;

/** Told of analytics events from the other side of a binder. */
public interface EventListener {
    void onEvents(String origin, String name, Bundle params);
}

// Stand-in for Firebase Analytics' bundle receiver binder interface (the measurement SDK is not served).
package receivers;

import android.os.Bundle;

/** Receives a result code and bundle from the other side of a binder. */
public interface BundleReceiver {
    void onEventsReceived(int code, Bundle bundle);
}

// Stand-in for Firebase Analytics' network callback (the measurement SDK is not served).
package analytics;

import java.io.IOException;
import java.util.Map;

/** Told the result of a network call. */
public interface ResponseCallback {
    void reportResult(String appId, int status, IOException error, byte[] body, Map<?, ?> headers);
}

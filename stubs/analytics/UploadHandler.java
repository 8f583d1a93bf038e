// Stand-in for Firebase Analytics' upload response handler (the measurement SDK is not served).
package analytics;

import java.io.IOException;
import java.util.Map;

/** Handles the server's answer to an upload. */
public interface UploadHandler {
    void handleResponse(String appId, int status, IOException error, byte[] body, Map<?, ?> headers);
}

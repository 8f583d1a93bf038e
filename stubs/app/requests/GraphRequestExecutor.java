// Stand-in for the Facebook SDK's request checks.
package app.requests;

import app.sdk.GraphRequestBatch;
import app.sdk.SdkConstants;

/** Checks SDK requests before they are sent. */
public final class GraphRequestExecutor {
    private GraphRequestExecutor() {
    }

    /** Throws when a request in the batch has no path. */
    public static void validate(GraphRequestBatch batch) {
        for (SdkConstants request : batch.requests) {
            if (request.path == null || request.path.isEmpty()) {
                throw new IllegalArgumentException("Request without a path");
            }
        }
    }
}

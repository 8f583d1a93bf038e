// Stand-in for the Facebook SDK's request batch.
package app.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Requests sent together. */
public final class GraphRequestBatch {
    public final List<SdkConstants> requests;

    public GraphRequestBatch(Collection<SdkConstants> requests) {
        this.requests = new ArrayList<>(requests);
    }
}

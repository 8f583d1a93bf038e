// Stand-in for the Facebook SDK's index request builder (the SDK is not available here).
package app.indexing;

/** Builds the request that sends a view tree. */
public final class IndexRequests {
    private IndexRequests() {
    }

    /** Without the SDK no request can be built: null. */
    public static Object build(String tree, Object token, String appId) {
        return null;
    }
}

// Stand-in for the Facebook SDK's view indexer (the SDK is not available here).
package app.util;

/** Sends the indexed view tree; previousDigest is the digest of the last tree sent. */
public class ViewTreeIndexer {
    public String previousDigest;

    /** Without the SDK there is nowhere to send to; the digest is still remembered. */
    public void sendRequest(Object request, String digest) {
        previousDigest = digest;
    }
}

// Stand-in for CameraX's capture request sink (CameraX is not on the class path).
package camera;

/** Where the request processor sends its requests. */
public interface RequestSink {
    void submit(PendingRequest request) throws Exception;
}

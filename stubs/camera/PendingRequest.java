// Stand-in for CameraX's pending capture request (CameraX is not on the class path).
package camera;

/** A capture request waiting to be sent. */
public interface PendingRequest {
    void cancel();
}

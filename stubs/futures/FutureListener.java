// Stand-in for CameraX's FutureCallback (CameraX is not on the class path).
package futures;

/** Told how a future ended. */
public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}

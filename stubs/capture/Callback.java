// Stand-in for Guava's FutureCallback as CameraX uses it (CameraX is not on the class path).
package capture;

/** Told how a future ended. */
public interface Callback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}

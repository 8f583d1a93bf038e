// Stand-in for CameraX's DeferrableSurface (CameraX is not on the class path): a surface handed to the camera, closed at most once.
package androidx.camera.core.impl;

/** A camera output surface that can be closed; closing twice does nothing more. */
public abstract class DeferrableSurface {
    private boolean closed;

    /** Marks the surface closed; the camera must not use it afterwards. */
    public final synchronized void close() {
        closed = true;
    }
}

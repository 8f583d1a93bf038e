// Stand-in for CameraX's Preview.SurfaceProvider (CameraX is not on the class path).
package camera;

/** Answers a camera's requests for a preview surface. */
public interface SurfaceSupplier {
    void onSurfaceRequested(SurfaceDemand demand);
}

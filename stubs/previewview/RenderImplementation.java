// Stand-in for CameraX's PreviewViewImplementation (CameraX is not on the class path).
package previewview;

import camera.SurfaceDemand;

/** Draws camera frames into the preview layout. */
public abstract class RenderImplementation {
    /** Told once the camera no longer uses the surface it was given. */
    public interface SurfaceReleased {
        void onSurfaceNotInUse();
    }

    protected final PreviewLayout parent;
    protected final PreviewTransform frame;

    protected RenderImplementation(PreviewLayout parent, PreviewTransform frame) {
        this.parent = parent;
        this.frame = frame;
    }

    /** Puts a drawing view into the layout for demand; released is told when its surface goes away. */
    public abstract void attach(SurfaceDemand demand, SurfaceReleased released);
}

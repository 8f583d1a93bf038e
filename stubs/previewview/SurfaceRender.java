// Stand-in for CameraX's SurfaceViewImplementation (CameraX is not on the class path).
package previewview;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import camera.SurfaceDemand;

/** Draws the preview on a SurfaceView. */
public final class SurfaceRender extends RenderImplementation {
    public SurfaceRender(PreviewLayout parent, PreviewTransform frame) {
        super(parent, frame);
    }

    @Override
    public void attach(SurfaceDemand demand, SurfaceReleased released) {
        SurfaceView view = new SurfaceView(parent.getContext());
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            // Empty, so demand never gets the surface; CameraX provides it here once the size
            // matches.
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                released.onSurfaceNotInUse();
            }
        });
        parent.removeAllViews();
        parent.addView(view);
    }
}

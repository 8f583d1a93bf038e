// Stand-in for CameraX's TextureViewImplementation (CameraX is not on the class path).
package previewview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import camera.SurfaceDemand;
import java.util.concurrent.atomic.AtomicReference;

/** Draws the preview on a TextureView. */
public final class TextureRender extends RenderImplementation {
    /** Whether the texture is ready to show frames. */
    public boolean ready;
    /** The frame waiting to be shown once the texture is ready. */
    public AtomicReference<Object> pendingFrames;

    public TextureRender(PreviewLayout parent, PreviewTransform frame) {
        super(parent, frame);
    }

    @Override
    public void attach(SurfaceDemand demand, SurfaceReleased released) {
        TextureView view = new TextureView(parent.getContext());
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                ready = true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                ready = false;
                released.onSurfaceNotInUse();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        parent.removeAllViews();
        parent.addView(view);
    }
}

package callbacks;

import camera.SurfaceDemand;
import preview.impl.TaggedDelegate;
import previewview.PreviewLayout;
import previewview.RenderImplementation;
import previewview.StreamStateObserver;
import shared.CameraHandle;

/**
 * Preview callbacks, by kind. 4 (delegate, camera, demand): keeps the frames' transformation info and
 * redraws the preview. 5 (delegate, observer, camera): once the surface is no longer used, stops that
 * observer and reports the stream idle if it was the active one.
 */
public final class PreviewCallback implements SurfaceDemand.InfoListener, RenderImplementation.SurfaceReleased {
    private final TaggedDelegate owner;
    private final Object first;
    private final Object second;
    private final int kind;

    public PreviewCallback(TaggedDelegate owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onInfo(Object info) {
        PreviewLayout layout = (PreviewLayout) owner.delegate;
        layout.frame.info = info;
        layout.requestLayout();
    }

    @Override
    public void onSurfaceNotInUse() {
        PreviewLayout layout = (PreviewLayout) owner.delegate;
        StreamStateObserver observer = (StreamStateObserver) first;
        if (layout.activeObserver.compareAndSet(observer, null)) {
            observer.update(StreamStateObserver.StreamState.IDLE);
        }
        ((CameraHandle) second).stateRegistry.remove(observer);
    }
}

// Stand-in for CameraX's PreviewView (CameraX is not on the class path).
package previewview;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.lifecycle.MutableLiveData;
import java.util.concurrent.atomic.AtomicReference;
import shared.CameraDetails;

/** The view a camera preview is shown in. */
public class PreviewLayout extends FrameLayout {
    /** PERFORMANCE draws on a SurfaceView where possible, COMPATIBLE always on a TextureView. */
    public enum Mode { PERFORMANCE, COMPATIBLE }

    public Mode mode = Mode.PERFORMANCE;
    public CameraDetails cameraInfo;
    public final PreviewTransform frame = new PreviewTransform();
    public RenderImplementation implementation;
    public final MutableLiveData<StreamStateObserver.StreamState> stateHolder =
            new MutableLiveData<>(StreamStateObserver.StreamState.IDLE);
    public final AtomicReference<StreamStateObserver> activeObserver = new AtomicReference<>();

    public PreviewLayout(Context context) {
        super(context);
    }
}

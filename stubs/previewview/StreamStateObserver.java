// Stand-in for CameraX's PreviewStreamStateObserver (CameraX is not on the class path).
package previewview;

import androidx.lifecycle.MutableLiveData;
import shared.CameraDetails;

/** Follows the camera state and tells the preview's stream state: streaming while the camera is open. */
public final class StreamStateObserver {
    /** The camera state that means frames flow. */
    public static final String OPEN = "OPEN";

    public enum StreamState { IDLE, STREAMING }

    private final CameraDetails info;
    private final MutableLiveData<StreamState> stateHolder;
    private final RenderImplementation implementation;
    private StreamState state;

    public StreamStateObserver(CameraDetails info, MutableLiveData<StreamState> stateHolder, RenderImplementation implementation) {
        this.info = info;
        this.stateHolder = stateHolder;
        this.implementation = implementation;
    }

    public void onNewData(Object cameraState) {
        update(OPEN.equals(String.valueOf(cameraState)) ? StreamState.STREAMING : StreamState.IDLE);
    }

    /** Posts state when it changed. */
    public void update(StreamState newState) {
        synchronized (this) {
            if (newState == state) {
                return;
            }
            state = newState;
        }
        stateHolder.postValue(newState);
    }
}

package app.holder;

import D.A_2;

import java.util.Iterator;
import java.util.List;

public final class SurfaceCloseState {
    public boolean closeRequested;
    public boolean inUse;
    public boolean pinned;

    public SurfaceCloseState(boolean pinned, boolean closeRequested, boolean inUse) {
        this.pinned = pinned;
        this.closeRequested = closeRequested;
        this.inUse = inUse;
    }

    public boolean isClosing() {
        // Never true unless pinned, and then only when in use or when close is requested.
        return (inUse || closeRequested) && pinned;
    }

    public void closeSurfaces(List list) {
        // Runs when any flag is set. A null list skips both the loop and the log.
        if ((closeRequested || inUse || pinned) && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((A_2) it.next()).a();
            }
            a.a_2.i("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }

    public SurfaceCloseState() {}
}

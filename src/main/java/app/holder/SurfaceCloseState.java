/*
 * Keeps three mutable flags. isClosing is true only when pinned and either inUse or closeRequested
 * is set. closeSurfaces closes every DeferrableSurface in a non-null list when any flag is set,
 * then logs once.
 */
package app.holder;

import android.util.Log;

import androidx.camera.core.impl.DeferrableSurface;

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
        return (inUse || closeRequested) && pinned;
    }

    public void closeSurfaces(List list) {
        if ((closeRequested || inUse || pinned) && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((DeferrableSurface) it.next()).close();
            }
            Log.d("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }

    /**
     * Leaves all three flags false, so isClosing is false and closeSurfaces does nothing.
     */
    public SurfaceCloseState() {}
}

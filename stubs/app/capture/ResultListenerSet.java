// Stand-in for CameraX's capture result listener set (CameraX is not on the class path).
package app.capture;

import java.util.HashSet;

/** The listeners waiting for capture results. */
public final class ResultListenerSet {
    public final HashSet<ResultListener> listeners = new HashSet<>();
}

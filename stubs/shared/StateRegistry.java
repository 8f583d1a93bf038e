// Stand-in for CameraX's camera state observable (CameraX is not on the class path).
package shared;

import cameraconfig.ObserverEntry;
import java.util.HashMap;

/** The camera's current state and the observers told of it, each under its own entry. */
public final class StateRegistry {
    /** Observer to its entry; guarded by itself. */
    public final HashMap<Object, ObserverEntry> observers = new HashMap<>();
    public volatile Object state;

    /** Stops telling observer of state changes. */
    public void remove(Object observer) {
        synchronized (observers) {
            ObserverEntry entry = observers.remove(observer);
            if (entry != null) {
                entry.active.set(false);
            }
        }
    }
}

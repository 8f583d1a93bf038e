// Stand-in for CameraX's observer swap of a state observable (CameraX is not on the class path).
package cameraconfig;

import shared.StateRegistry;

/** Kind 0: turns the old entry off and tells the new one the current state. */
public final class ObserverSwapTask implements Runnable {
    private final StateRegistry registry;
    private final ObserverEntry oldEntry;
    private final ObserverEntry newEntry;
    private final int kind;

    public ObserverSwapTask(StateRegistry registry, ObserverEntry oldEntry, ObserverEntry newEntry, int kind) {
        this.registry = registry;
        this.oldEntry = oldEntry;
        this.newEntry = newEntry;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (oldEntry != null) {
            oldEntry.active.set(false);
        }
        Object state = registry.state;
        if (state != null) {
            newEntry.update(state);
        }
    }
}

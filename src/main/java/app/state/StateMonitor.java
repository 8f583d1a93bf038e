package app.state;

/**
 * Follows the processor's state and tells one listener when it changes; reset forgets the state,
 * so the next one seen counts as a change.
 */
public final class StateMonitor {
    /** Told each change of state; null for nobody. */
    public Listener listener;
    private Object state;

    /** Records the new state and tells the listener when it differs from the last one. */
    public void update(Object newState) {
        Object old = state;
        state = newState;
        Listener l = listener;
        if (l != null && (old == null ? newState != null : !old.equals(newState))) {
            l.onStateChanged(newState);
        }
    }

    /** The last state recorded; null after reset. */
    public Object state() {
        return state;
    }

    public void reset() {
        state = null;
    }

    public interface Listener {
        void onStateChanged(Object state);
    }
}

package app.ui.styles;

import component.ViewListener;

import java.util.ArrayList;
import java.util.List;

/** A group of view listeners that all hear each attach and detach, in the order they were added. */
public class ListenerGroup {
    public final int kind;
    public final List<ViewListener> listeners = new ArrayList<>();

    public ListenerGroup(int kind) {
        this.kind = kind;
    }

    public final void addListener(ViewListener listener) {
        listeners.add(listener);
    }

    /** The same as addListener. */
    public final void register(ViewListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ViewListener listener) {
        listeners.remove(listener);
    }

    public final void dispatchAttached(Object view) {
        for (ViewListener listener : new ArrayList<>(listeners)) {
            listener.onViewAttached(view);
        }
    }

    public final void dispatchDetached(Object view) {
        for (ViewListener listener : new ArrayList<>(listeners)) {
            listener.onViewDetached(view);
        }
    }
}

package app.dispatch;

import app.diagnostics.SafeEventTracker;

import java.util.function.BiConsumer;

/** Runs one step per map entry; kind 16 copies a cached attribute onto a SafeEventTracker before it stops. */
public final class MapEntryAction implements BiConsumer {
    public final Object target;
    public final int kind;

    public MapEntryAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object key, Object value) {
        if (kind == 16) {
            ((SafeEventTracker) target).putString((String) key, value == null ? null : String.valueOf(value));
            return;
        }
        throw new IllegalStateException("Unknown MapEntryAction kind " + kind);
    }
}

/*
 * Consumer that finishes the hosting Activity it is handed; only kind 0 is defined, and the host
 * must be an Activity.
 */
package app.dispatch;

import android.app.Activity;

import java.util.function.Consumer;

/** Kind 0: closes the screen hosting the add-card form. */
public final class HostAction implements Consumer<Object> {
    public final int kind;

    public HostAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object host) {
        // Any other kind fails here on each call, not when the action is built.
        if (kind != 0) {
            throw new IllegalStateException("Unknown HostAction kind " + kind);
        }
        ((Activity) host).finish();
    }
}

/*
 * Restores a RecyclerView layout manager's saved state, which ServicesListStateHandler keeps in
 * savedState; run() reads that field and the list's current layout manager.
 */
package tasks;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import screens.ServicesListStateHandler;

/** A list task run on a later main-loop pass; kind 3 applies the handler's pending list state. */
public final class ListStateTask implements Runnable {
    public final ServicesListStateHandler handler;
    public final int kind;

    public ListStateTask(ServicesListStateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalArgumentException("ListStateTask: unknown kind " + kind);
        }
        Parcelable state = handler.savedState;
        RecyclerView.LayoutManager layoutManager = handler.recyclerView.getLayoutManager();
        // If either is missing, nothing happens and savedState stays for a later run. Clearing it
        // before restoring means each saved state is applied at most once.
        if (state != null && layoutManager != null) {
            handler.savedState = null;
            layoutManager.onRestoreInstanceState(state);
        }
    }
}

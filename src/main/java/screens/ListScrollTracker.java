package screens;

import androidx.recyclerview.widget.RecyclerView;

/** The scroll state of a list, shared by its scroll and touch listeners (kind 1: the services list). */
public final class ListScrollTracker {
    public final RecyclerView list;
    public final int kind;
    /** The list's last scroll state (RecyclerView.SCROLL_STATE_*). */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /** Whether a finger is on the list. */
    public boolean touching;

    public ListScrollTracker(RecyclerView list, int kind) {
        this.list = list;
        this.kind = kind;
    }
}

/*
 * Watches touches on the services list without consuming them, records in the shared tracker
 * whether a finger is down, and stops a fling when a new touch starts. It reads the scroll state
 * that ServicesListScrollListener writes into the same tracker, so both must be attached with one
 * tracker for the check to work.
 */
package screens;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A touch on the services list while it still glides stops the glide, so the touch lands on an item. */
public final class ServicesListTouchListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerView list;
    public final ListScrollTracker tracker;

    public ServicesListTouchListener(RecyclerView list, ListScrollTracker tracker) {
        this.list = list;
        this.tracker = tracker;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            tracker.touching = true;
            // Only SETTLING is stopped; a drag in progress or an idle list is left alone.
            if (tracker.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                list.stopScroll();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL also clears the flag, so a gesture taken over by a parent does not
            // leave touching stuck at true.
            tracker.touching = false;
        }
        // Returning false never takes the gesture from the list, so onTouchEvent below is not
        // called for this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    /**
     * Nothing to undo when a child disallows interception, since this listener never intercepts.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

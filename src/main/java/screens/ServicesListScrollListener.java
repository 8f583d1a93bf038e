package screens;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the tracker's scroll state in step with the services list. */
public final class ServicesListScrollListener extends RecyclerView.OnScrollListener {
    public final ListScrollTracker tracker;

    public ServicesListScrollListener(ListScrollTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        tracker.scrollState = newState;
    }
}

package screens;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a state for the services list (its layout manager's saved state) until it is applied. */
public final class ServicesListStateHandler {
    public final RecyclerView recyclerView;
    /** The state still to apply, or null. */
    public Parcelable savedState;

    public ServicesListStateHandler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}

package binding;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewHolderFactory;

/**
 * Binds a screen's list, found by id: lays it out linearly in the given orientation (0 horizontal,
 * 1 vertical) and keeps the factory of its rows.
 */
public final class ListBinding {
    public final RecyclerView recyclerView;
    public final ViewHolderFactory rowFactory;

    public ListBinding(Activity activity, int listId, ViewHolderFactory rowFactory, int orientation) {
        this.recyclerView = activity.findViewById(listId);
        this.rowFactory = rowFactory;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
    }
}

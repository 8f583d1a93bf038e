package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * The RecyclerView side of the child helper (RecyclerViewAdapterHelper kind 6): the RecyclerView
 * whose children it manages, and the accessibility state it keeps for hidden children (RecyclerView
 * keeps that state in ViewHolder fields that are not public).
 */
public final class FareMapper {
    public final RecyclerView recyclerView;
    /** importantForAccessibility of each hidden child before it was hidden. */
    public final Map<View, Integer> savedImportance = new HashMap<>();
    /** importantForAccessibility values waiting for the running layout pass to end. */
    public final Map<View, Integer> pendingImportance = new HashMap<>();

    public FareMapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The pending importantForAccessibility of view, or -1 when none is pending. */
    public int pendingImportance(View view) {
        Integer pending = pendingImportance.get(view);
        return pending != null ? pending : -1;
    }

    /**
     * Sets view's importantForAccessibility, or, while RecyclerView computes a layout, keeps it
     * pending and applies it once the layout pass has ended.
     */
    public void setImportance(View view, int importance) {
        if (!recyclerView.isComputingLayout()) {
            view.setImportantForAccessibility(importance);
            return;
        }
        pendingImportance.put(view, importance);
        recyclerView.post(() -> {
            Integer pending = pendingImportance.remove(view);
            if (pending != null) {
                view.setImportantForAccessibility(pending);
            }
        });
    }

    /** The label RecyclerView adds to its exception messages. */
    public String exceptionLabel() {
        return " " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext();
    }
}

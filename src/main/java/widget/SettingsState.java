package widget;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemLayout;

import app.widget.ProgressViewBase;

/** Binds a screen's list of setting rows (trip options, bonuses), found by id. */
public class SettingsState extends ProgressViewBase<View> implements SettingsWidget {
    /** The layout of the rows, when the screen gave one. */
    public ItemLayout rowLayout;
    /** Flags for the binder that fills the list. */
    public int flags;

    public SettingsState(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /**
     * Binds the list view found by id as a vertical list: its rows, its adapter (null until the
     * data comes), whether its size is fixed, and the decoration spacing its rows.
     */
    public SettingsState(Activity activity, int viewId, ItemLayout rowLayout, RecyclerView.Adapter<?> adapter,
            boolean fixedSize, RecyclerView.ItemDecoration decoration, int flags) {
        super(activity, viewId);
        this.rowLayout = rowLayout;
        this.flags = flags;
        RecyclerView list = (RecyclerView) view;
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        list.setHasFixedSize(fixedSize);
        if (decoration != null) {
            list.addItemDecoration(decoration);
        }
        if (adapter != null) {
            list.setAdapter(adapter);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return view instanceof RecyclerView ? ((RecyclerView) view).getAdapter() : null;
    }

    @Override
    public void redraw() {
        view.invalidate();
    }
}

package widget;

import androidx.recyclerview.widget.RecyclerView;

/** A list of setting rows that can be redrawn after its rows' data changed in place. */
public interface SettingsWidget {
    /** The list's adapter, or null while it has none. */
    RecyclerView.Adapter getAdapter();

    void redraw();
}

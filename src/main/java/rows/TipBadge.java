package rows;

import android.view.View;

/** The badge of a tip row, shown for the selected tip. */
public final class TipBadge {
    public final View view;

    public TipBadge(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

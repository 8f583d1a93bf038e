package rows;

import android.view.View;

/** The badge of an amount row, shown for the selected amount. */
public final class AmountBadge {
    public final View view;

    public AmountBadge(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

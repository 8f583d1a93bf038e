/*
 * Adds one fixed gap before every item except the first, on the side that faces the previous item,
 * so the spacing follows the list's scroll direction.
 */
package screens;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.view.R;

/** Spaces the services list's items apart, one gap between neighbours. */
public final class ServicesListItemDecoration extends RecyclerView.ItemDecoration {
    public final int gap;

    public ServicesListItemDecoration(Resources resources) {
        // The gap is read once, in pixels, when the decoration is built.
        this.gap = resources.getDimensionPixelSize(R.dimen.services_list_gap);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, and neither does RecyclerView.NO_POSITION (-1), which a view
        // being removed can report.
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // A horizontal layout puts the gap on the left, and a vertical one or a missing layout
        // manager puts it on top; e.g. with an 8 px gap, item 2 of a horizontal list sits 8 px
        // right of item 1.
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            outRect.left = gap;
        } else {
            outRect.top = gap;
        }
    }
}

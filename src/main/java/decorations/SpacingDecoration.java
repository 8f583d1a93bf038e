package decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a vertical list: spacingRes (a dimension resource) between items, edgeRes
 * (null for none) before the first and after the last, and extraBottomDp more after the last.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edge;
    private final int extraBottom;

    public SpacingDecoration(Context context, Integer spacingRes, Integer edgeRes, int extraBottomDp) {
        this.spacing = spacingRes == null ? 0 : context.getResources().getDimensionPixelSize(spacingRes);
        this.edge = edgeRes == null ? 0 : context.getResources().getDimensionPixelSize(edgeRes);
        this.extraBottom = Math.round(extraBottomDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = position == 0 ? edge : spacing;
        if (position == state.getItemCount() - 1) {
            outRect.bottom = edge + extraBottom;
        }
    }
}

/*
 * Reserves space under each list item except the one at the adapter's last position, then paints
 * the divider drawable into that space. getItemOffsets and onDraw use the same conditions (divider
 * set, height above zero, item not last), so space is reserved only where a divider is drawn.
 */
package decorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a divider below every item of a vertical list but the last. */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    /** The divider's height in pixels; a negative height draws nothing. */
    public int height;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items that fail any condition get no extra bottom offset.
        if (divider != null && height > 0 && !isLast(view, parent, state)) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A zero height also draws nothing, which matches the missing offsets above.
        if (divider == null || height <= 0) {
            return;
        }
        // Dividers span the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // Adding translationY makes the divider follow an item while it animates; a bottom of
            // 300 with translation -20.4 places it at 280.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items, only adapter position 4 counts as last.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}

package items;

import android.view.View;

import viewholders.BaseViewHolder;

/** Holder of one list item view, with the view type and the layout direction it was made for. */
public class ItemViewHolder extends BaseViewHolder {
    public final int viewType;
    /** The parent's layout direction when the holder was made. */
    public final int layoutDirection;

    public ItemViewHolder(View itemView, int viewType, int layoutDirection) {
        super(itemView);
        this.viewType = viewType;
        this.layoutDirection = layoutDirection;
    }
}

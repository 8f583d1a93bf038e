package viewholders;

import android.view.View;

import db.FenvibexSheet;

import orderlist.HeaderViewBinder;

/** The views of a transaction-status header row: its root, its icon and its title. */
public final class ExpandableHeaderViewHolder implements HeaderViewBinder {
    public final View rootView;
    public final IconKeyImageView iconView;
    public final FenvibexSheet titleView;

    public ExpandableHeaderViewHolder(View rootView, IconKeyImageView iconView, FenvibexSheet titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}

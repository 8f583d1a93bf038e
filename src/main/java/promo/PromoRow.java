/*
 * Holds the icon, title and badge views of one promo list row; all three are fixed at construction
 * for whatever binds the row.
 */
package promo;

import android.widget.ImageView;

import binding.BoundView;

import labelviews.LabelView;

/** A promo list row: icon, title and badge. */
public final class PromoRow implements BoundView {
    public final ImageView icon;
    public final LabelView title;
    public final LabelView badge;

    public PromoRow(ImageView icon, LabelView title, LabelView badge) {
        this.icon = icon;
        this.title = title;
        this.badge = badge;
    }
}

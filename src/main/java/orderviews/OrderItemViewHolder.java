/*
 * Holds the views of one order history row, found once and then reused; when the row's preview is
 * ready, ItemReadyCallback of kind 1 points animator at contentView and starts it.
 */
package orderviews;

import android.animation.Animator;
import android.view.View;
import labelviews.LabelView;
import orderhistory.OrderItemView;

/** The views of one order history row. */
public final class OrderItemViewHolder implements OrderItemView {
    public final View contentView;
    public final LabelView statusText;
    public final LabelView timeText;
    public final LabelView pickupText;
    public final LabelView destinationText;
    public final LabelView actionButton;
    /**
     * MapPreview.load runs preview.onReady as soon as it is called, so the ready callback must be
     * set before load.
     */
    public final MapPreview preview;
    /** Fades the row's content in once its preview is ready. */
    public final Animator animator;

    public OrderItemViewHolder(View contentView, LabelView statusText, LabelView timeText, LabelView pickupText,
            LabelView destinationText, LabelView actionButton, MapPreview preview, Animator animator) {
        this.contentView = contentView;
        this.statusText = statusText;
        this.timeText = timeText;
        this.pickupText = pickupText;
        this.destinationText = destinationText;
        this.actionButton = actionButton;
        this.preview = preview;
        this.animator = animator;
    }
}

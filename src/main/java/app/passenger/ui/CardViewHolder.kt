/*
 * Binds one card row. Each property wraps a child of itemView looked up by its resource id. A few
 * are also styled once at construction: the status icon fades out over 200 ms and switches in at
 * once, the strike view always draws with strike-through, and the amount view gets a filled
 * rounded background.
 */
package app.passenger.ui

import android.graphics.Paint
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.timeline.TimelineView
import cards.CardBinding
import app.util.DrawableUtils
import theme.ThemeHolder
import widgets.FieldView
import widgets.FlocashSheet

class CardViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), CardBinding {
    public final val statusIconView: IconView = IconView(itemView, 2131362710, 1).also { iconView ->
        val background: DrawableContainer = DrawableUtils.createButtonBackground(itemView.getContext());
        background.setExitFadeDuration(200);
        background.setEnterFadeDuration(0);
        iconView.view.setBackground(background);
    };
    public final val dateView: FlocashSheet = FlocashSheet(itemView, 2131362718, 0);
    public final val timelineView: TimelineView = TimelineView(itemView, 2131362711, 4);
    public final val strikeTextView: StrikeTextView = StrikeTextView(itemView, 2131362715, 2, false).also { strikeView ->
        val textView = strikeView.view as TextView;
        // The or keeps the paint flags already set and only adds strike-through.
        textView.setPaintFlags(textView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG);
    };
    public final val labelView: FieldView = FieldView(itemView, 2131362713, 0);
    public final val iconView: IconView = IconView(itemView, 2131362714, 0);
    public final val amountLabelView: FieldView = FieldView(itemView, 2131362717, 0);
    public final val strikeAmountView: StrikeTextView
    init {
        val amountView = StrikeTextView(itemView, 2131362716, 1, false);
        val textView: View = amountView.view as TextView;

        val context = textView.getContext();
        val background = GradientDrawable();
        background.setShape(0);
        // The fill is palette color 1. The !! throws if the view has no context.
        background.setColor(ThemeHolder.of(context!!).palette().color(1));
        // All three rounded corners read the same dimension.
        val topStartRadius: Float = context.getResources().getDimension(2131165276);
        val topEndRadius: Float = context.getResources().getDimension(2131165276);
        val bottomEndRadius: Float = context.getResources().getDimension(2131165276);
        val cornerRadii: FloatArray;
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. With
        // left-to-right (0) the bottom-left corner is square; with right-to-left (1) the
        // bottom-right corner is, so the bottom-start corner is always square.
        if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
            cornerRadii = floatArrayOf(topEndRadius, topEndRadius, topStartRadius, topStartRadius, 0.0F, 0.0F, bottomEndRadius, bottomEndRadius);
        } else {
            cornerRadii = floatArrayOf(topStartRadius, topStartRadius, topEndRadius, topEndRadius, bottomEndRadius, bottomEndRadius, 0.0F, 0.0F);
        }

        background.setCornerRadii(cornerRadii);
        textView.setBackground(background);
        this.strikeAmountView = amountView;
    }
}

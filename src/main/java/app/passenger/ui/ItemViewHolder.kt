/*
 * Holds one row's name field and two sheet wrappers, each looked up in itemView by its resource id
 * when the holder is created.
 */
package app.passenger.ui

import android.view.View
import items.ItemBinding
import widgets.FieldView
import widgets.FlocashSheet

class ItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), ItemBinding {
    public final val nameView: FieldView = FieldView(itemView, 2131361867, 0);
    public final val valueView: FlocashSheet = FlocashSheet(itemView, 2131361868, 0);
    public final val detailView: FlocashSheet = FlocashSheet(itemView, 2131361869, 0);
}

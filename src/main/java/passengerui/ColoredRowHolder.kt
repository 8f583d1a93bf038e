package passengerui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list row with a title and a value that are tinted together. */
class ColoredRowHolder(
    @JvmField val root: View,
    @JvmField val titleView: TextView,
    @JvmField val valueView: TextView,
) : RecyclerView.ViewHolder(root)

package app.passenger.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list holder of one item view with nothing bound to it. */
class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)

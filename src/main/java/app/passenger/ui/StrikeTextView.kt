package app.passenger.ui

import android.view.View

/** A text of a list row, found by its id; struck shows it crossed out (an old price), style tells the binder how to colour it. */
class StrikeTextView(root: View, viewId: Int, @JvmField val style: Int, @JvmField var struck: Boolean) {
    @JvmField
    val view: View = root.findViewById<View>(viewId)!!
}

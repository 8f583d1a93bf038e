package app.passenger.ui

import android.view.View

/** An icon of a list row, found by its id under the row's view; style tells the binder how to tint it. */
class IconView(root: View, viewId: Int, @JvmField val style: Int) {
    @JvmField
    val view: View = root.findViewById<View>(viewId)!!
}

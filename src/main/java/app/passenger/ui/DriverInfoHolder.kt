package app.passenger.ui

import android.view.View
import android.view.ViewGroup

/** The trip sheet's section showing the driver's name, photo, car and rating, in its container. */
class DriverInfoHolder(@JvmField val container: ViewGroup) {
    fun setVisible(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

package app.passenger.ui

import android.view.View
import android.view.ViewGroup

/** The trip sheet's section showing the prompt to add a payment card, in its container. */
class AddCardHolder(@JvmField val container: ViewGroup) {
    fun setVisible(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

package app.passenger.ui

import android.view.View

/** Recomputes the trip sheet's peek when the sheet's own layout changes height. */
class LayoutChangeListener(private val controller: BottomSheetController, @JvmField val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (bottom - top != oldBottom - oldTop) {
            controller.updateBottomSheetPeek()
        }
    }
}

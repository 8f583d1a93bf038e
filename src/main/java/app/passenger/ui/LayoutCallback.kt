package app.passenger.ui

import android.view.View

/** Told when one of the trip sheet's sections (index 0 to 3) changes height; the sheet's peek is recomputed. */
class LayoutCallback(private val controller: BottomSheetController, @JvmField val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        controller.updateBottomSheetPeek()
    }
}

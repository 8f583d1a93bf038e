package app.passenger.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Follows the trip sheet: the fade follows the slide, and the sheet takes its expanded or collapsed background. */
class SlideCallback(private val controller: BottomSheetController, @JvmField val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.background = controller.expandedBackground
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.background = controller.collapsedBackground
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        controller.setFadeAlpha(slideOffset.coerceIn(0.0f, 1.0f))
    }
}

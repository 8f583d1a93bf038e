package app.passenger.ui

/** Sets the trip sheet's fade: kind 0 fades the screen in (fully dimmed), kind 1 clears it. */
class FadeRunnable(private val controller: BottomSheetController, private val kind: Int) : Runnable {
    override fun run() {
        controller.setFadeAlpha(if (kind == 0) 1.0f else 0.0f)
    }
}

package app.passenger.ui

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/** Calls callback with the view each time a layout pass leaves it with a new height (previous holds the last one). */
class LayoutWatcher(
    private val view: View,
    private val previous: Ref.IntRef,
    private val callback: Function1<*, *>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = view.height
        if (height != previous.element) {
            previous.element = height
            @Suppress("UNCHECKED_CAST")
            (callback as Function1<View, Any?>).invoke(view)
        }
    }
}

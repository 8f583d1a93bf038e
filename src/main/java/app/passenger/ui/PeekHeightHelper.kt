package app.passenger.ui

import android.content.res.Resources

/** What the trip sheet's peek shows: whether it is visible, whether a destination row is in it, and its content height. */
class PeekHeightHelper(private val minPeekDimen: Int) {
    @JvmField var visible: Boolean = false
    @JvmField var hasDestination: Boolean = false
    /** Height in pixels of the sheet content shown when collapsed. */
    @JvmField var contentHeight: Int = 0

    /** The peek height: 0 while hidden, else the content height but at least the minimum peek dimension. */
    fun heightFor(resources: Resources): Int =
        if (!visible) 0 else maxOf(contentHeight, resources.getDimensionPixelSize(minPeekDimen))
}

package app.drawables

import android.graphics.drawable.Drawable

/**
 * Collects drawables for view states, in order; a null condition is not checked, so an entry
 * without conditions matches every state.
 */
interface StateDrawableBuilder {
    fun addState(
        drawable: Drawable,
        enabled: Boolean? = null,
        activated: Boolean? = null,
        focused: Boolean? = null
    )

    fun build(): Drawable
}

/*
 * Collects drawables, each with optional enabled, activated and focused conditions, and turns them
 * into a StateListDrawable in call order; since the first matching entry wins, the order of
 * addState calls matters.
 */
package app.theme

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import app.drawables.StateDrawableBuilder

/** Builds a state drawable; kind 1 gives a StateListDrawable whose first matching entry wins. */
class StateListBuilder(val kind: Int) : StateDrawableBuilder {
    private val entries = ArrayList<Pair<IntArray, Drawable>>()

    override fun addState(drawable: Drawable, enabled: Boolean?, activated: Boolean?, focused: Boolean?) {
        val states = ArrayList<Int>()
        // Null adds no condition and false adds the negated attribute: enabled=false, focused=null
        // gives [-state_enabled]. All null gives an empty set that matches every state, so add
        // that entry last.
        enabled?.let { states.add(if (it) android.R.attr.state_enabled else -android.R.attr.state_enabled) }
        activated?.let { states.add(if (it) android.R.attr.state_activated else -android.R.attr.state_activated) }
        focused?.let { states.add(if (it) android.R.attr.state_focused else -android.R.attr.state_focused) }
        entries.add(Pair(states.toIntArray(), drawable))
    }

    override fun build(): Drawable {
        // Other kinds fail only here, with IllegalStateException.
        check(kind == 1) { "Unknown state drawable kind $kind" }
        val result = StateListDrawable()
        for ((states, drawable) in entries) {
            result.addState(states, drawable)
        }
        return result
    }
}

/*
 * Builds a list controller for an activity and layout, wiring ListCallbacks and a HandlerHolder of
 * kind 2 back to this host.
 */
package ui.list

import app.handlers.HandlerHolder
import android.app.Activity
import android.widget.TextView

class ListViewHost(
    activity: Activity,
    layoutResId: Int,
    val holdersCreator: HoldersCreator,
    flag: Boolean
) {
    var textView: TextView? = null
    val callbacks = ListCallbacks(this)
    @JvmField
    val callback = callbacks

    @JvmField
    val delegate = ListController(
        activity,
        layoutResId,
        HandlerHolder(this, 2),
        null, flag, null, 64
    )
}

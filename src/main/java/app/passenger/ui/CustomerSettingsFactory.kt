/*
 * On invoke, builds a new object for CustomerSettingsActivity chosen by kind. 0 gives a
 * SettingsState for a list with its item layout, view-holder creator and spacing decoration, and
 * any other value gives a FlocashSheet for a second view id.
 */
package app.passenger.ui

import adapters.ItemLayout
import com.lanviren.taxi.passenger.view.CustomerSettingsActivity
import decorations.SpacingDecoration
import widget.SettingsState
import widgets.FlocashSheet

class CustomerSettingsFactory(
    val activity: CustomerSettingsActivity,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = if (this.kind == 0) {
        SettingsState(activity, 2131362722, ItemLayout(2131558687, 0, SettingsViewHolderCreator.instance), null, false, SpacingDecoration(activity, Integer.valueOf(2131166049), null, 56), 88)
    } else {
        FlocashSheet(activity, 2131362723)
    }
}

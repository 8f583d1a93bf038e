/*
 * Lists the hosted ItemsPresenter's profile items in a RecyclerView. Each SHOW_PROFILE_ITEMS
 * command replaces the adapter with a new Rows over the posted list. Each row's tap sends
 * ITEM_CLICKED with its item back to the presenter. Row labels come from a string array indexed by
 * the item's ordinal. The subscription is added before start, so commands posted from start are
 * received here.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.ProfileAction
import app.actions.ProfileActionType
import app.commands.ProfileCommand
import app.datastore.LazyDependencyFactory
import app.payment.ItemsPresenter
import app.profile.ProfileItem
import app.rx.MainSchedulers
import base.SimpleActivity
import binding.ListBinding
import profile.ProfileScreen
import screen.ScreenSetup

class PassengerProfileActivity : SimpleActivity(), ProfileScreen {

    private val lazyValue9 by lazy(LazyThreadSafetyMode.NONE, LazyDependencyFactory(this, 9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setSimpleContent(this, R.layout.passenger_profile)
        // The profile list the side menu opened this screen for: its items are rows of the list; a tapped row goes back to it.
        val screen = hostedScreen as ItemsPresenter? ?: return
        // Both the list's RecyclerView and the row layout and view type used by Rows come from
        // this ListBinding.
        val list = lazyValue9 as ListBinding
        // Labels are looked up by ProfileItem ordinal, so the array must follow the enum's
        // declaration order; the item with ordinal 2 reads labels[2].
        val labels = resources.getStringArray(R.array.profile_items)
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe {
                val (command, value) = it as Array<*>
                // Any other command is ignored, and each items command swaps in a whole new
                // adapter, rebinding every row.
                if (command == ProfileCommand.SHOW_PROFILE_ITEMS) list.recyclerView.adapter = Rows(value as List<*>, list, labels, screen)
            })
        screen.start()
    }

    /** The profile's items as rows of the list's row layout, each labelled by its item. */
    class Rows(val items: List<*>, val list: ListBinding, val labels: Array<String>, val screen: ItemsPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * Every row reports the same view type, the row factory's.
         */
        override fun getItemViewType(position: Int) = list.rowFactory.viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(list.rowFactory.layoutId, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position] as ProfileItem
            (holder.itemView as TextView).text = labels[item.ordinal]
            holder.itemView.setOnClickListener { screen.onEvent(ProfileAction(ProfileActionType.ITEM_CLICKED, item)) }
        }
    }
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import app.actions.ItemsAction
import app.actions.ItemsActionType
import app.commands.ItemsCommand
import app.passenger.mapping.PassengerFunctionMapper
import app.passenger.ui.CustomerSettingsFactory
import app.rx.MainSchedulers
import app.settings.SettingsPresenter
import app.strings.LocalizedStrings

import base.BaseActivity

import locator.Components
import locator.ServiceLocator

import presentation.MenuItem

import settings.CustomerSettingsItem

import uiutils.ActivityUtils

import util.ValuePair

import widget.SettingsState

/** The passenger's settings: a title above the list of settings. */
open class CustomerSettingsActivity : BaseActivity() {
    @JvmField val settingsList: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, CustomerSettingsFactory(this, 0))
    @JvmField val titleText: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, CustomerSettingsFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_settings)
        // The settings screen the side menu opened this for: its entries are rows of the list (PassengerFunctionMapper 21); a tapped row goes back to it.
        val screen = hostedScreen as SettingsPresenter? ?: return
        val list = PassengerFunctionMapper(21).apply(this) as SettingsState
        // The entries in the app's language where it has their texts (the service locator's), else the English resources.
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        val own = if (texts.localeIndex != -1) listOf(texts.savedPlacesLabel, null, texts.contactLabel, texts.updateAvailable()) else emptyList()
        val labels = resources.getStringArray(R.array.settings_items).mapIndexed { i, label -> own.getOrNull(i) ?: label }.toTypedArray()
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe {
                val (command, value) = it as Array<*>
                if (command == ItemsCommand.SHOW_ITEMS) (list.view as RecyclerView).adapter = Rows((value as List<*>).map { CustomerSettingsItem(it) }, list, labels, screen)
            })
        screen.start()
    }

    /** The entries as rows of the list's row layout, each labelled by its menu item (PassengerFunctionMapper 22 reads the row's entry). */
    class Rows(val items: List<CustomerSettingsItem>, val list: SettingsState, val labels: Array<String>, val screen: SettingsPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(list.rowLayout.layoutId, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = PassengerFunctionMapper(22).apply(items[position]) as ValuePair
            (holder.itemView as TextView).text = labels[(entry.first as MenuItem).ordinal]
            holder.itemView.setOnClickListener { screen.onEvent(ItemsAction(ItemsActionType.ITEM_CLICKED, entry)) }
        }
    }
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import actions.BonusAction

import app.payment.BonusPresenter
import app.payment.events.BonusEvent
import app.payment.events.BonusEventType
import app.payment.ui.BonusCommand
import app.payment.ui.BonusInfo
import app.payment.ui.EstimateValue
import app.presentation.bindings.BonusScreenState
import app.presentation.bindings.SelectableView
import app.route.RouteEvent
import app.rx.MainSchedulers
import app.widget.ProgressViewBase

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.ButtonView
import db.FenvibexSheet

import events.BonusAmount
import events.BonusOptions

import java.util.Optional

import trip.BonusItemData

import uiutils.ActivityUtils

import view.ControllerView

import widget.SettingsState

/** The bonus for the driver: its close, header, amount, the list of bonuses, a footer, the skip and the confirm button. */
open class CustomerBonusForDriverActivity : BaseActivity(), SelectableView, ControllerView {
    @JvmField val headerLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_header) }
    @JvmField val footerLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_footer) }
    @JvmField val amountLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_amount) }
    @JvmField val confirmLazy: Lazy<ButtonView> = lazy(LazyThreadSafetyMode.NONE) { ButtonView(this, R.id.bonus_confirm) }
    @JvmField val bonusListLazy: Lazy<SettingsState> = lazy(LazyThreadSafetyMode.NONE) { SettingsState(this, R.id.bonus_list) }
    @JvmField val recyclerViewLazy: Lazy<RecyclerView> = lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.bonus_list)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_bonus_for_driver)
        // The confirm page's driver bonus page (app.payment.BonusPresenter) through its view binding (bindings.BonusPresenter type 0),
        // whose holders show on the views its readers find (ScreenAccessor 0 to 4, SortKeyMapper 28 and 29): the title, the amount's
        // label, a row per bonus level (the tapped one is chosen), the footer, Accept (the bonus chosen) and the button with the ride's cost with
        // the bonus, which sets it for the driver. The page's commands are the binding's state; the binding's events go to the page.
        val screen = hostedScreen as? BonusPresenter ?: return
        val binding = screen.presenter as app.presentation.bindings.BonusPresenter
        val state = binding.root as BonusScreenState
        val rows = state.list.items as java.util.function.Function<Any?, Any?>
        recyclerViewLazy.value.layoutManager = LinearLayoutManager(this)
        recyclerViewLazy.value.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = state.bonusList.items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val level = state.bonusList.items[position] as BonusItemData
                (holder.itemView as TextView).text = rows.apply(level.value) as CharSequence
                holder.itemView.isSelected = level.selected
                holder.itemView.setOnClickListener { state.bonusList.onItemSelected(level) }
            }
        }
        binding.bindView(this)
        (state.confirmButton.view as ButtonView).view.setOnClickListener { state.confirmButton.events.onNext(Optional.empty<Any>()) }
        screen.disposables.add(binding.stateStream.subscribe {
            val event = it as RouteEvent
            val type = when (event.type) {
                BonusAction.EXIT -> BonusEventType.EXIT
                // Accept (the page's skip, labelled so by the first commit) goes on with the bonus chosen, as the price button does
                BonusAction.SKIP -> BonusEventType.ACCEPT
                BonusAction.BONUS_SELECTED -> BonusEventType.SELECT_BONUS
                else -> BonusEventType.ACCEPT
            }
            screen.deliver(BonusEvent(type, event.payload))
        })
        screen.disposables.add(screen.commands().observeOn(MainSchedulers.mainThread).subscribe { shown ->
            val (command, value) = shown as Array<*>
            when (command) {
                BonusCommand.SHOW_BONUS_INFO -> binding.initialize(events.BonusEvent(events.BonusEventType.SHOW_OPTIONS,
                    BonusOptions((value as BonusInfo).selectedAmount, value.levels)))
                BonusCommand.UPDATE_BONUS_INFO -> binding.initialize(events.BonusEvent(events.BonusEventType.SELECT_AMOUNT, value))
                BonusCommand.SET_ESTIMATED_COST -> binding.initialize(events.BonusEvent(events.BonusEventType.SHOW_AMOUNT,
                    BonusAmount((value as EstimateValue).cost, null)))
            }
            show(state)
        })
        show(state)
        screen.start()
    }

    /** The binding's texts on the views its readers found (they come wrapped, as FenvibexSheet and ButtonView), and its rows. */
    private fun show(state: BonusScreenState) {
        for (holder in listOf(state.headerText, state.amountText, state.footerText, state.confirmButton)) {
            ((holder.view as ProgressViewBase<*>).view as TextView).text = holder.value as CharSequence?
        }
        recyclerViewLazy.value.adapter!!.notifyDataSetChanged()
    }
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.booking.TipOptions
import app.events.TipAction
import app.events.TipEvent
import app.payment.SessionController
import app.presentation.TipSettingsScreen
import app.presentation.bindings.ScreenAccessor
import app.rx.MainSchedulers
import app.screens.TipsAction
import app.screens.TipsInfo

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.PaymentCard

import uiutils.ActivityUtils

import widget.SettingsState

/** The default tip setting: the list of tip amounts and the row of the card tips are paid with. */
open class PassengerDefaultTipActivity : BaseActivity(), TipSettingsScreen {
    @JvmField val actionLazy: Lazy<PaymentCard> = lazy(LazyThreadSafetyMode.NONE) { PaymentCard(this, R.id.default_tip_card) }
    @JvmField val listLazy: Lazy<SettingsState> = lazy(LazyThreadSafetyMode.NONE) { SettingsState(this, R.id.default_tip_list) }
    @JvmField val recyclerViewLazy: Lazy<RecyclerView> = lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.default_tip_list)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_default_tip)
        // The tip screen the router opened this for: the tips offered as rows of its list (ScreenAccessor 19), the saved
        // one (SHOW_TIPS_INFO) selected; a tapped tip is applied.
        val screen = hostedScreen as? SessionController ?: return
        val list = (ScreenAccessor(19).apply(this) as SettingsState).view as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe {
                val (command, value) = it as Array<*>
                if (command == TipsAction.SHOW_TIPS_INFO) list.adapter = TipRows(screen, (value as TipsInfo).amount)
            })
        screen.start()
    }

    /** The tips offered as plain rows ("10%"), the saved one selected; a tapped row applies its tip. */
    private class TipRows(val screen: SessionController, val saved: Double) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val tips = TipOptions.TIP_PERCENTAGES.map { it as Double }

        override fun getItemCount() = tips.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 24, 0, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tip = tips[position]
            (holder.itemView as TextView).apply {
                text = "${Math.round(tip * 100)}%"
                isSelected = tip == saved
                setOnClickListener { screen.onEvent(TipEvent(TipAction.APPLY_TIP, tip)) }
            }
        }
    }
}

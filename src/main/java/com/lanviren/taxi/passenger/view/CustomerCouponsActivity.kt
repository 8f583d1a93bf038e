package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import actions.ConfirmPrompt

import app.payment.OptionsPresenter
import app.payment.OrderListPresenter
import app.coupons.CouponRequest
import app.model.Card
import app.screens.CouponsInfo
import coupon.Coupon
import app.route.RouteEvent
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import app.viewstate.CouponList
import app.viewstate.CouponViewState

import base.BaseActivity

import coupons.CouponsScreenBase

import events.HistoryEvent
import events.HistoryEventType

import ui.passenger.PassengerViewExtractor

import uiutils.ActivityUtils

/** The passenger's coupons: a title, the field to enter a code with its apply button, the list of coupons and a progress view. */
open class CustomerCouponsActivity : BaseActivity(), CouponsScreenBase {
    @JvmField val titleView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_title)!! }
    @JvmField val couponInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_input)!! }
    @JvmField val couponList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_list)!! }
    @JvmField val applyButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_apply)!! }
    @JvmField val progressView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.coupons_progress)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_coupons)
        // The views, as the coupons screen's readers (PassengerViewExtractor 3, 4, 6, 7) find them.
        val title = PassengerViewExtractor(3).apply(this) as TextView
        val input = PassengerViewExtractor(4).apply(this) as EditText
        val apply = PassengerViewExtractor(6).apply(this) as Button
        val progress = PassengerViewExtractor(7).apply(this) as View
        progress.visibility = View.GONE
        when (val screen = hostedScreen) {
            // An order's coupons: Add coupon asks for a code (LOAD), which then goes to the order; a refused one shows (in the app's
            // language where it has the words) until the next code; the passenger's coupons are listed, and the one tapped goes to the
            // order (CARD_SELECTED).
            is OrderListPresenter -> {
                val texts = screen.resources.strings() as LocalizedStrings
                title.text = texts.couponsTitle()
                input.visibility = View.GONE
                apply.text = texts.addCouponLabel()
                val next = { event: HistoryEvent -> title.text = texts.couponsTitle(); screen.handleEvent(event) }
                apply.setOnClickListener { next(HistoryEvent(HistoryEventType.LOAD, null)) }
                screen.disposables.add(screen.commands()
                    .observeOn(MainSchedulers.mainThread).subscribe { command ->
                        when ((command as Array<*>)[0]) {
                            CouponViewState.SHOW_COUPON_ADDING -> progress.visibility = if (command[1] == true) View.VISIBLE else View.GONE
                            CouponViewState.SHOW_COUPON_REFUSED -> title.text = if (texts.localeIndex != -1) texts.promoCodeInvalidText else command[1] as String
                            // the order's coupon once it took one applied, first, then the passenger's others
                            CouponViewState.SHOW_COUPONS -> (command[1] as CouponList).let { list ->
                                val applied = list.card
                                val codes = list.coupons.map { (it as CouponRequest).code }.filter { it != applied?.value }
                                val rows = listOfNotNull(applied?.let { texts.couponApplied(it.value) })
                                showRows(rows + codes) { i ->
                                    if (i >= rows.size) next(HistoryEvent(HistoryEventType.CARD_SELECTED, Card(codes[i - rows.size])))
                                }
                            }
                        }
                    })
                screen.start()
            }
            // The passenger's coupons (the wallet menu's): listed once loaded, the one tapped chosen (marked).
            is OptionsPresenter -> {
                title.text = (screen.resources.strings() as LocalizedStrings).couponsTitle()
                input.visibility = View.GONE
                apply.visibility = View.GONE
                screen.disposables.add(screen.commands()
                    .observeOn(MainSchedulers.mainThread).subscribe { command ->
                        val info = (command as Array<*>)[1] as? CouponsInfo ?: return@subscribe
                        val coupons = info.coupons.map { it as Coupon }
                        showRows(coupons.map { if (it == info.selected) "✓ " + it.code else it.code }) { screen.choose(coupons[it]) }
                    })
                screen.start()
            }
            // The code asked for: typed and applied, it ends the prompt with the coupon.
            is ConfirmPrompt -> {
                val texts = screen.resources.strings() as LocalizedStrings
                title.text = texts.addCouponLabel()
                apply.text = texts.activateCouponLabel()
                apply.setOnClickListener { screen.handleEvent(object : RouteEvent(null, input.text.toString()) {}) }
                screen.start()
            }
        }
    }

    /** The list's rows (PassengerViewExtractor 5): a text each; a tapped one goes to tap with its position. */
    fun showRows(texts: List<String>, tap: (Int) -> Unit) {
        val list = PassengerViewExtractor(5).apply(this) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = texts.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 24, 0, 24) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = texts[position]
                holder.itemView.setOnClickListener { tap(position) }
            }
        }
    }
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.booking2.TariffSelectionPresenter
import app.rx.MainSchedulers

import base.BaseActivity

import commands.OptionKind
import commands.ServiceInfo

import events.EventKind
import events.OrderEvent

import fares.FaresScreenBase

import uiutils.ActivityUtils

/** The price options of a trip: the list of fares, the summary of the chosen one, its options, and the confirm and cancel buttons. */
open class PassengerFaresActivity : BaseActivity(), FaresScreenBase {
    @JvmField val fareList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_list)!! }
    @JvmField val fareSummary: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_summary)!! }
    @JvmField val optionsView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_options)!! }
    @JvmField val confirmButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_confirm)!! }
    @JvmField val cancelButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_cancel)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_fares)
        // The summary's tariffs page of a service class (TariffSelectionPresenter): the class and its offers' payment methods as
        // plain texts; either button closes it.
        val screen = hostedScreen as? TariffSelectionPresenter ?: return
        screen.disposables.add(screen.commandStream.startWithIterable(screen.viewCommands.map { arrayOf(it.key, it.value) })
            .observeOn(MainSchedulers.mainThread).subscribe { shown ->
                val command = shown as Array<*>
                when (command[0]) {
                    OptionKind.SHOW_SERVICE_INFO -> (fareSummary.value as TextView).text = ((command[1] as ServiceInfo).offer.productType).toString()
                    OptionKind.SHOW_PAYMENT_INFO -> (optionsView.value as FrameLayout).apply {
                        removeAllViews()
                        addView(TextView(this@PassengerFaresActivity).apply { text = (command[1] as Collection<*>).joinToString(", ") })
                    }
                }
            })
        confirmButton.value.setOnClickListener { screen.onEvent(OrderEvent(EventKind.CLOSE, null)) }
        cancelButton.value.setOnClickListener { screen.onEvent(OrderEvent(EventKind.CLOSE, null)) }
        screen.start()
    }
}

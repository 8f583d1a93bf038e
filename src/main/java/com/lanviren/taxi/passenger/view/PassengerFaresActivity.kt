package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import app.booking2.TariffSelectionPresenter
import app.dispatch3.MultiTypeHolder
import app.format.ValueFormatter
import app.messages.OfferFlag
import app.messages.PaymentMethodKind
import app.rx.MainSchedulers

import ui.passenger.PassengerViewExtractor

import orderview.TariffItem

import base.BaseActivity

import commands.OptionKind
import commands.ServiceInfo

import events.EventKind
import events.OrderEvent

import fares.FaresScreenBase

import locator.Components
import locator.ServiceLocator

import items.PaymentItemHolder

import model.Measure
import model.Money
import model.PaymentType

import uiutils.ActivityUtils

/**
 * The price options of a trip: the list of fares, the payment methods, its options, and the title and subtitle (the last two
 * under the names confirmButton and cancelButton, which PassengerViewExtractor 28 and 29 read as the title and subtitle).
 */
open class PassengerFaresActivity : BaseActivity(), FaresScreenBase {
    @JvmField val fareList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_list)!! }
    @JvmField val fareSummary: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_summary)!! }
    @JvmField val optionsView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_options)!! }
    @JvmField val confirmButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_confirm)!! }
    @JvmField val cancelButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.fares_cancel)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_fares)
        // The summary's tariffs page of a service class (TariffSelectionPresenter) in the views its readers (PassengerViewExtractor
        // 26 to 28) find: the class as the title, its offers' payment methods (by their names in the app's language) and their rows (each
        // payment method and the region's tariff of the class); back leaves it.
        val screen = hostedScreen as? TariffSelectionPresenter ?: return
        val title = PassengerViewExtractor(28).apply(this) as TextView
        val paymentMethods = PassengerViewExtractor(26).apply(this) as TextView
        val items = PassengerViewExtractor(27).apply(this) as FrameLayout
        val payments = MultiTypeHolder(Components.INSTANCE.get(ServiceLocator::class.java).texts(), 0)
        // A row per item of each offer's group, in order: its tap is the screen's ITEM_CLICK (a payment method's row toggles its
        // details, asked of the server), and a selected row's details show under it, a price a distance in the posted measure.
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        items.addView(rows)
        var measure: Measure? = null
        var groups: Collection<*> = emptyList<Any>()
        val showRows = {
            rows.removeAllViews()
            for ((group, items) in groups.withIndex()) for ((index, item) in (items as List<*>).withIndex()) {
                val tariff = item as TariffItem
                rows.addView(TextView(this).apply {
                    text = row(payments, tariff.value)
                    isSelected = tariff.selected
                    setOnClickListener { screen.onEvent(OrderEvent(EventKind.ITEM_CLICK, PaymentItemHolder(group, index))) }
                })
                val price = tariff.details as? Money
                if (tariff.detailsShown && price != null) rows.addView(TextView(this).apply {
                    text = if (measure == Measure.MILES) getString(R.string.fares_price_per_mile,
                        ValueFormatter.format(Money(Math.round(price.amount * 1.609344), price.currency)))
                        else getString(R.string.fares_price_per_km, ValueFormatter.format(price))
                })
            }
        }
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { shown ->
                val command = shown as Array<*>
                when (command[0]) {
                    OptionKind.SET_MEASURE -> {
                        measure = command[1] as Measure?
                        showRows()
                    }
                    OptionKind.SHOW_SERVICE_INFO -> title.text = ((command[1] as ServiceInfo).offer.productType).toString()
                    OptionKind.SHOW_PAYMENT_INFO -> paymentMethods.text = (command[1] as Collection<*>).map { it as PaymentType }
                        .sorted().joinToString(", ") { payments.format(it) }
                    OptionKind.SHOW_TARIFFS -> {
                        groups = command[1] as Collection<*>
                        showRows()
                    }
                }
            })
        screen.start()
    }

    /** A tariff row: a payment method by its name, a tariff by its title (its code where it has none). */
    private fun row(payments: MultiTypeHolder, value: Any?): String = when (value) {
        is PaymentMethodKind -> payments.format(value.type)
        is OfferFlag -> value.alternativeTitle ?: value.code
        else -> value.toString()
    }
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.booking2.TariffSelectionPresenter
import app.dispatch3.MultiTypeHolder
import app.messages.OfferFlag
import app.messages.PaymentMethodKind
import app.rx.MainSchedulers

import ui.passenger.PassengerViewExtractor

import orderview.TariffItem

import base.BaseActivity

import commands.OptionKind
import commands.ServiceInfo

import fares.FaresScreenBase

import locator.Components
import locator.ServiceLocator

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
        // payment method and the region's tariff of the class), as plain texts; back leaves it.
        val screen = hostedScreen as? TariffSelectionPresenter ?: return
        val title = PassengerViewExtractor(28).apply(this) as TextView
        val paymentMethods = PassengerViewExtractor(26).apply(this) as TextView
        val items = PassengerViewExtractor(27).apply(this) as FrameLayout
        val payments = MultiTypeHolder(Components.INSTANCE.get(ServiceLocator::class.java).texts(), 0)
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { shown ->
                val command = shown as Array<*>
                when (command[0]) {
                    OptionKind.SHOW_SERVICE_INFO -> title.text = ((command[1] as ServiceInfo).offer.productType).toString()
                    OptionKind.SHOW_PAYMENT_INFO -> paymentMethods.text = (command[1] as Collection<*>).map { it as PaymentType }
                        .sorted().joinToString(", ") { payments.format(it) }
                    OptionKind.SHOW_TARIFFS -> {
                        items.removeAllViews()
                        items.addView(TextView(this).apply { text = (command[1] as Collection<*>).flatMap { it as List<*> }
                            .joinToString("\n") { row(payments, (it as TariffItem).value) } })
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

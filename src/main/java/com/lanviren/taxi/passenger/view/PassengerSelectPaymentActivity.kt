package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch3.MultiTypeHolder
import app.payment.PaymentScreen
import app.passenger.mapping.PassengerFunctionMapper
import app.payment.methods.CreditCardPresenter
import app.registry.CurrencyInfo
import app.payment.methods.PaymentMethodsPresenter
import app.wallet.CardEntry
import app.rx.MainSchedulers
import app.startup.App
import base.ViewRegisteringActivity
import locator.Components
import locator.ServiceLocator
import paymentevents.PaymentEvent
import paymentevents.PaymentEventType
import paymentlist.PaymentAction
import paymentlist.PaymentMethodRequest
import screen.ScreenSetup
import screens.SelectPaymentProvider
import selectpayment.PaymentSelectionScreen

class PassengerSelectPaymentActivity : ViewRegisteringActivity(), PaymentSelectionScreen {

    @JvmField val primaryButton: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, SelectPaymentProvider(this, 0))
    @JvmField val secondaryButton: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, SelectPaymentProvider(this, 1))
    @JvmField val paymentList: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, SelectPaymentProvider(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setRegisteringContent(this, R.layout.passenger_select_payment)
        // The cash and card items are registered by id after the layout is set, one per payment
        // option.
        registerView(R.id.select_payment_item_cash)
        registerView(R.id.select_payment_item_card)
        // A method's row reads as the app's payment formatter names it, a saved card's by its brand and last digits.
        val payments = MultiTypeHolder(Components.INSTANCE.get(ServiceLocator::class.java).texts(), 0)
        // Add a card (the app's text where it has one) shows while the presenter allows it (ALLOW_ADD_CARD) and sends ADD_CARD
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as app.strings.LocalizedStrings
        val addCard = findViewById<android.widget.Button>(R.id.select_payment_add_card)!!
        if (texts.localeIndex != -1) addCard.text = texts.getAddCardLabel()
        val allowAddCard = { command: Array<*>, presenter: app.order.flow.OrderScreen<*> ->
            if (command[0] == PaymentAction.ALLOW_ADD_CARD) addCard.visibility = if (command[1] == true) android.view.View.VISIBLE else android.view.View.GONE
            addCard.setOnClickListener { presenter.handleEvent(PaymentEvent(PaymentEventType.ADD_CARD, null)) }
        }
        val screen = hostedScreen as? CreditCardPresenter
        if (screen == null) {
            // The wallet's paying account picker (a PaymentScreen with the accounts), or its currency picker (with the currencies): a row
            // per account or currency, a tapped one is picked; a saved card's row reads as on Choose how to pay (its brand label).
            val picker = hostedScreen as? PaymentScreen
            val saved = App.instance.topUpComponent.createFactory<MultiTypeHolder>()
            picker?.items?.forEach { account -> (paymentList.value as LinearLayout).addView(TextView(this).apply {
                text = (account as? CardEntry)?.card?.let { saved.findFirstMatch(listOf(it))?.brandLabel ?: it.value }
                    ?: (account as CurrencyInfo).code
                setOnClickListener { picker.selectedMethod = account; picker.finish(picker) }
            }) }
            // The order's payment methods the confirm page opened this page for: a row per method (a saved card by its
            // brand and last digits) in the list its reader finds, a tapped one is the order's (a card once the server confirms it).
            val methods = hostedScreen as? PaymentMethodsPresenter
            methods?.disposables?.add(methods.commandStream.observeOn(MainSchedulers.mainThread).subscribe { shown ->
                val command = shown as Array<*>
                allowAddCard(command, methods)
                if (command[0] == PaymentAction.SHOW_PAYMENTS) {
                    val list = PassengerFunctionMapper(17).apply(this) as LinearLayout
                    list.removeAllViews()
                    (command[1] as Collection<*>).forEach { item ->
                        val row = item as PaymentMethodRequest
                        list.addView(TextView(this).apply {
                            text = row.card?.brandLabel ?: payments.format(row.kind.type)
                            setOnClickListener {
                                if (row.card != null) {
                                    methods.handleEvent(PaymentEvent(PaymentEventType.CARD_SELECTED, row.card.title))
                                    methods.handleEvent(PaymentEvent(PaymentEventType.CARD_CONFIRMED, null))
                                } else methods.handleEvent(PaymentEvent(PaymentEventType.METHOD_SELECTED, row.kind))
                            }
                        })
                    }
                }
            })
            hostedScreen?.start()
            return
        }
        // The trip's payment picker the router opened this for: its methods as rows (a saved card by its title), a
        // tapped row picks that card or method.
        val list = paymentList.value as LinearLayout
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { command ->
                val it = command as Array<*>
                allowAddCard(it, screen)
                if (it[0] == PaymentAction.SHOW_PAYMENTS) {
                    list.removeAllViews()
                    (it[1] as Collection<*>).forEach { item ->
                        val row = item as PaymentMethodRequest
                        list.addView(TextView(this).apply {
                            text = row.card?.brandLabel ?: payments.format(row.kind.type)
                            setOnClickListener {
                                screen.handleEvent(if (row.card != null) PaymentEvent(PaymentEventType.CARD_SELECTED, row.card.title)
                                    else PaymentEvent(PaymentEventType.METHOD_SELECTED, row.kind))
                            }
                        })
                    }
                }
            })
        screen.start()
    }
}

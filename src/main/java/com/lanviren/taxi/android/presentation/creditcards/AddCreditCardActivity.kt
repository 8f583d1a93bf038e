package com.lanviren.taxi.android.presentation.creditcards

import android.os.Bundle

import app.ui.style.AttributeReader

import base.BaseActivity

import app.di.AppComponent
import app.dispatch.CardFormController
import app.dispatch.CardFormView
import app.payment.PaymentScreen
import app.route.RouteEvent
import app.startup.App
import app.strings.LocalizedStrings
import factory.IndexedListSupplier

import cardnumber.CardNumberConsumer

import com.lanviren.taxi.android.R

import creditcardinit.CreditCardInitializer

import app.dispatch5.DispatchFunction

import app.logging.EventTracker

import lazies.LazyFactory

import results.ResultHandler

import app.cardscan.n_2

import transition.TransitionType

import locator.Components
import locator.ServiceLocator

import uiutils.ActivityUtils

class AddCreditCardActivity : BaseActivity(), CardFormView {

    private val cardScanner: AttributeReader
    val cardScanHolder: AttributeReader get() = cardScanner

    /**
     * The initializer index, not the property name, selects what each delegate yields; every index
     * from 0 to 21 is used exactly once across these 22 fields.
     */
    private val holderNameLazy by LazyFactory.create(CreditCardInitializer(this, 14))
    private val expiryLazy by LazyFactory.create(CreditCardInitializer(this, 3))
    private val cvcLazy by LazyFactory.create(CreditCardInitializer(this, 20))
    private val zipLazy by LazyFactory.create(CreditCardInitializer(this, 2))
    private val saveCheckboxLazy by LazyFactory.create(CreditCardInitializer(this, 12))
    private val submitLazy by LazyFactory.create(CreditCardInitializer(this, 8))
    private val progressLazy by LazyFactory.create(CreditCardInitializer(this, 11))
    private val errorLazy by LazyFactory.create(CreditCardInitializer(this, 18))
    private val countryLazy by LazyFactory.create(CreditCardInitializer(this, 9))
    private val postalLazy by LazyFactory.create(CreditCardInitializer(this, 1))
    private val scanButtonLazy by LazyFactory.create(CreditCardInitializer(this, 5))
    private val cardNumberLazy by LazyFactory.create(CreditCardInitializer(this, 6))
    private val brandLazy by LazyFactory.create(CreditCardInitializer(this, 4))
    private val nameFieldLazy by LazyFactory.create(CreditCardInitializer(this, 21))
    private val storeLazy by LazyFactory.create(CreditCardInitializer(this, 15))
    private val addressLazy by LazyFactory.create(CreditCardInitializer(this, 10))
    private val rootLazy by LazyFactory.create(CreditCardInitializer(this, 17))
    private val numberLazy by LazyFactory.create(CreditCardInitializer(this, 16))
    private val dialogLazy by LazyFactory.create(CreditCardInitializer(this, 19))
    private val stripeLazy by LazyFactory.create(CreditCardInitializer(this, 7))
    private val cardScanLazy by LazyFactory.create(CreditCardInitializer(this, 13))
    private val backLazy by LazyFactory.create(CreditCardInitializer(this, 0))

    // Card scanning whose result is passed on to the card number consumer.
    init {
        val cardNumberConsumer = CardNumberConsumer(this, 2)
        val reader = AttributeReader()
        reader.context = cardNumberConsumer
        reader.typedArray = EventTracker.forClass(AttributeReader::class.java)
        val scanResultCallback = DispatchFunction(reader, 27)
        val registry = activityResultRegistry
        val scanSheet = n_2()
        // Registered during construction, before the activity can reach STARTED, as the Activity
        // Result API requires; results go to the dispatch function wrapping the reader.
        scanSheet.b = registerForActivityResult(n_2.c, registry, ResultHandler(scanResultCallback, 2))
        reader.drawableCache = scanSheet
        // The val has to be assigned in init because its value depends on the launcher registered
        // above.
        cardScanner = reader
    }

    /**
     * Base handling runs first, then this screen's state is reset through ActivityUtils.
     */
    override fun onPaymentResult(data: TransitionType) {
        super.onPaymentResult(data)
        ActivityUtils.resetState(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_add_credit_card)
        // The add button in the app's language where it has its text (the service locator's), else the English resource.
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) findViewById<android.widget.Button>(R.id.card_form_confirm)!!.text = texts.getAddCardLabel()
        // The add-card page the saved cards screen opened this for; opened for another screen (the payment setup), the page is
        // made here and that screen ends with the page's card.
        page = hostedScreen as? PaymentScreen ?: IndexedListSupplier(App.instance.cardsModule.messagingComponent.dependencies, ArrayList<Any>(), 8).get() as PaymentScreen
        page.finishCallback = Runnable { finish() }
        (hostedScreen as? app.signup.ScreenController<Any?>)?.takeIf { it !== page }?.let { opener -> page.resultSubject.subscribe({ opener.finish(it) }, {}, {}) }
        val form = CardFormController((App.instance.appComponent.parent as AppComponent).accountManager, 0)
        // The scan button's tap opens the card scanner this screen holds (ActionDispatcher kind 0); the page takes the rest.
        page.disposables.add(form.stateStream.subscribe { if ((it as RouteEvent).type == app.events.CardFormEvent.SCAN_CARD) app.dispatch.ActionDispatcher(0).accept(this) else page.onEvent(it) })
        // the page's refusals (a field's error) go to the form
        page.disposables.add(page.commandStream.subscribe { val (kind, value) = it as Array<*>; if (kind is app.cardstate.ActionKind) form.initialize(app.cardstate.ActionEvent(kind, value)) })
        screenController = lazyOf(form)
        form.bindView(this)
    }

    /** The add-card page as the saved cards screen opens it: it saves the card its form (bound to this screen) sends; this screen closes when it ends, handing its card back. */
    lateinit var page: PaymentScreen

    override fun onDestroy() {
        page.close()
        super.onDestroy()
    }

    companion object {
        const val defaultFlags = 0
    }
}

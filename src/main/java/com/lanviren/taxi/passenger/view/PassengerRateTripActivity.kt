package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.model.Card
import app.placeevents.PlaceEvents
import app.startup.App
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import app.payment.RatingPresenter
import app.payment.events.RatingEvent
import app.payment.events.RatingEventType
import app.payment.ui.RatingCommand
import app.receipt.PaymentStatus
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import base.ScreenActivity
import locator.Components
import locator.ServiceLocator
import ratetrip.RateTripScreen
import screen.ScreenSetup
import screens.RateTripProvider

/**
 * Rate-trip screen. Only the layout is set here; the values keyed 0 to 12 are built lazily.
 */
class PassengerRateTripActivity : ScreenActivity(), RateTripScreen {
    /**
     * Default lazy mode synchronizes first access, so each value is built at most once.
     */
    private val lazyValue11 by lazy(RateTripProvider(this, 11))
    private val lazyValue12 by lazy(RateTripProvider(this, 12))
    private val lazyValue3 by lazy(RateTripProvider(this, 3))
    private val lazyValue4 by lazy(RateTripProvider(this, 4))
    private val lazyValue2 by lazy(RateTripProvider(this, 2))
    private val lazyValue5 by lazy(RateTripProvider(this, 5))
    private val lazyValue6 by lazy(RateTripProvider(this, 6))
    private val lazyValue7 by lazy(RateTripProvider(this, 7))
    private val lazyValue8 by lazy(RateTripProvider(this, 8))
    private val lazyValue9 by lazy(RateTripProvider(this, 9))
    private val lazyValue10 by lazy(RateTripProvider(this, 10))
    private val lazyValue0 by lazy(RateTripProvider(this, 0))
    private val lazyValue1 by lazy(RateTripProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setScreenContent(this, R.layout.passenger_rate_trip)
        // The rating screen the router opened this for: the stars the passenger picks are the trip's rating, the comment goes with them.
        // Opened for the order's rating stage (no screen of its own): the rating of the order named by the
        // intent's "orderId", which ends the activity when it ends.
        val screen = hostedScreen as? RatingPresenter ?: RatingPresenter(App.instance.appComponent.messagingComponent.context,
            PlaceEvents.get().trip(Card.of(intent.getStringExtra("orderId") ?: return))).also {
            hostedScreen = it
            it.resultSubject.subscribe({ runOnUiThread(::finish) }, { runOnUiThread(::finish) }, { runOnUiThread(::finish) })
        }
        picked = RatingBar.OnRatingBarChangeListener { _, rating, _ -> screen.deliver(RatingEvent(RatingEventType.RATE, rating.toInt())) }
        (lazyValue0 as RatingBar).onRatingBarChangeListener = picked
        screen.disposables.add(screen.commands().observeOn(MainSchedulers.mainThread).subscribe { show((it as Array<*>)[0] as Enum<*>, it[1]) })
        (lazyValue7 as View).setOnClickListener { screen.deliver(RatingEvent(RatingEventType.TRIP_DETAILS, null)) }
        // Submit and the comment's hint in the app's language where it has their texts (the service locator's), else the English resources.
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) {
            (lazyValue2 as android.widget.TextView).text = texts.submitLabel()
            (lazyValue1 as EditText).hint = texts.driverCommentLabel()
            (lazyValue7 as android.widget.TextView).text = texts.orderDetailsTitle()
        }
        // The comment as it is typed, so a rating saved at once (4 stars and more) carries it as Submit's does.
        (lazyValue1 as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = screen.deliver(RatingEvent(RatingEventType.COMMENT, s.toString()))
        })
        (lazyValue2 as View).setOnClickListener { screen.deliver(RatingEvent(RatingEventType.SUBMIT, null)) }
        screen.start()
    }

    /** The stars' listener: a rating picked goes to the screen. */
    private lateinit var picked: RatingBar.OnRatingBarChangeListener

    /** Shows a command of the screen: the rating held (not sent back as picked) and the trip's payment: amount, method, details, note. */
    fun show(command: Enum<*>, value: Any?) {
        when (command) {
            RatingCommand.SHOW_RATING -> (lazyValue0 as RatingBar).apply {
                onRatingBarChangeListener = null
                rating = (value as Int).toFloat()
                onRatingBarChangeListener = picked
            }
            RatingCommand.SHOW_PAYMENT_STATUS -> (value as PaymentStatus).let {
                listOf(lazyValue3 to it.amount, lazyValue4 to it.method, lazyValue5 to it.details, lazyValue6 to it.note)
                    .forEach { (view, text) -> (view as android.widget.TextView).text = text }
            }
            else -> {}
        }
    }
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import app.payment.PreorderPresenter
import app.payment.events.PreorderEvent
import app.payment.events.PreorderEventType
import base.ViewRegisteringActivity
import pickuptime.PassengerPickupTimeHost
import screen.ScreenSetup
import screens.PickupTimeProvider

class PassengerPickupTimeActivity : ViewRegisteringActivity(), PassengerPickupTimeHost {
    private val lazyValue2 by lazy(LazyThreadSafetyMode.NONE, PickupTimeProvider(this, 2))
    private val lazyValue4 by lazy(LazyThreadSafetyMode.NONE, PickupTimeProvider(this, 4))
    private val lazyValue5 by lazy(LazyThreadSafetyMode.NONE, PickupTimeProvider(this, 5))
    private val lazyValue1 by lazy(LazyThreadSafetyMode.NONE, PickupTimeProvider(this, 1))
    private val lazyValue3 by lazy(LazyThreadSafetyMode.NONE, PickupTimeProvider(this, 3))
    private val lazyValue0 by lazy(LazyThreadSafetyMode.NONE, PickupTimeProvider(this, 0))

    lateinit var presenter: PreorderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once super.onCreate has started finishing the activity, the layout is not set and no
        // views are registered.
        if (isFinishing) return
        ScreenSetup.setRegisteringContent(this, R.layout.passenger_pickup_time)
        // Both buttons are registered by id after the layout is set, one registration per choice.
        registerView(R.id.button_now)
        registerView(R.id.button_later)
        // The pickup time screen the order confirmation opened this page for.
        presenter = screenController.value as PreorderPresenter
        presenter.onStart()
        // Now skips the time (the order is for now); later confirms the time the screen holds.
        registeredViews[R.id.button_now]!!.setOnClickListener { presenter.onEvent(PreorderEvent(PreorderEventType.SKIP, null)) }
        registeredViews[R.id.button_later]!!.setOnClickListener { presenter.onEvent(PreorderEvent(PreorderEventType.CONFIRM, null)) }
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }
}

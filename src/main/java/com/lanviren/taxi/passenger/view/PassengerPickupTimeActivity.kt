package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.payment.PreorderPresenter
import app.payment.events.PreorderEvent
import app.payment.events.PreorderEventType
import app.payment.ui.TimeCommand
import app.preorder.PreorderState
import app.presentation.ScreenBinding
import app.rx.MainSchedulers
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
        // The page's parts show the screen's texts and its commands (those sent so far, then each as it comes): the chosen time, whether it can be booked.
        val state = (presenter.presenter as ScreenBinding).root as PreorderState
        for ((view, field) in listOf(lazyValue0 to state.title, lazyValue2 to state.list, lazyValue3 to state.footer)) {
            (view as TextView).text = field.text
            view.visibility = if (field.visible) View.VISIBLE else View.GONE
        }
        presenter.disposables.add(presenter.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { show((it as Array<*>)[0] as Enum<*>, it[1]) })
        presenter.onStart()
        // Now skips the time (the order is for now); later confirms the time the screen holds.
        (lazyValue4 as View).setOnClickListener { presenter.onEvent(PreorderEvent(PreorderEventType.SKIP, null)) }
        (lazyValue5 as View).setOnClickListener { presenter.onEvent(PreorderEvent(PreorderEventType.CONFIRM, null)) }
    }

    /** Shows a command of the pickup time screen: the chosen time (hours and minutes), whether booking it is allowed. */
    fun show(command: Enum<*>, value: Any?) {
        when (command) {
            TimeCommand.SET_TIME -> (lazyValue1 as TextView).text = java.text.SimpleDateFormat("HH:mm").format(java.util.Date(value as Long))
            TimeCommand.ENABLE_BOOK -> (lazyValue5 as View).isEnabled = value as Boolean
            else -> {}
        }
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }
}

package com.lanviren.taxi.passenger.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.payment.PreorderPresenter
import app.payment.events.PreorderEvent
import app.payment.events.PreorderEventType
import app.payment.ui.TimeBounds
import app.payment.ui.TimeCommand
import app.preorder.PreorderState
import app.presentation.ScreenBinding
import app.rx.MainSchedulers
import base.ViewRegisteringActivity
import java.text.DateFormat
import java.util.Calendar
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
    /** The time shown (the screen's, or the passenger's last pick) and the bounds the screen allows. */
    private val picked = Calendar.getInstance()
    private var bounds: TimeBounds? = null
    /** The minutes' step the screen posts (SET_MINUTES_WHEEL_STEP): the time's minutes go in it. */
    private var minuteStep = 1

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
        // The shown time opens the day's picker (within the bounds), then the time's; each pick is the screen's selected time.
        (lazyValue1 as View).setOnClickListener {
            val days = DatePickerDialog(this, { _, year, month, day ->
                picked.set(year, month, day)
                pick()
                // The time's wheels: the minutes' wheel offers the step's minutes only (its position times the step).
                val times = TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, { _, hour, minute ->
                    picked.set(Calendar.HOUR_OF_DAY, hour)
                    picked.set(Calendar.MINUTE, minute * minuteStep)
                    pick()
                }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE) / minuteStep, android.text.format.DateFormat.is24HourFormat(this))
                times.show()
                times.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))!!.apply {
                    maxValue = 60 / minuteStep - 1
                    displayedValues = Array(60 / minuteStep) { String.format("%02d", it * minuteStep) }
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
            bounds?.let { days.datePicker.minDate = it.minTime; days.datePicker.maxDate = it.maxTime }
            days.show()
        }
    }

    /** Shows the picked day and time and sends it as the screen's selected time (a time outside the bounds leaves Later off). */
    private fun pick() {
        showPicked()
        presenter.onEvent(PreorderEvent(PreorderEventType.SELECT_TIME, picked.timeInMillis))
    }

    /** Shows a command of the pickup time screen: the chosen time (day and time), the bounds of a pick, the minutes' step, whether booking it is allowed, the pickup's local time. */
    fun show(command: Enum<*>, value: Any?) {
        when (command) {
            TimeCommand.SET_TIME -> {
                picked.timeInMillis = value as Long
                showPicked()
            }
            TimeCommand.SET_TIME_BOUNDS -> bounds = value as TimeBounds
            TimeCommand.SET_MINUTES_WHEEL_STEP -> minuteStep = value as Int
            TimeCommand.ENABLE_BOOK -> (lazyValue5 as View).isEnabled = value as Boolean
            // The time of day at the pickup, where its time zone is not the device's.
            TimeCommand.SET_LOCAL_TIME_HINT -> findViewById<TextView>(R.id.pickup_time_local)!!.text = value as String
            else -> {}
        }
    }

    /** The shown time: its day and time as the device's locale writes them. */
    private fun showPicked() {
        (lazyValue1 as TextView).text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(picked.time)
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.onStop()
        super.onDestroy()
    }
}

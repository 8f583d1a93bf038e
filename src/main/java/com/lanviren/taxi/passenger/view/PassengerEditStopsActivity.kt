package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.route.RouteEvent
import app.rx.MainSchedulers

import base.BaseActivity

import locator.Components
import locator.ServiceLocator

import navigation.WaypointRequest

import orderflow.OrderState

import orderscreens.OrderChildScreen

import route.Waypoint

import stops.EditStopsScreenBase
import stops.StopsState

import ui.passenger.PassengerViewExtractor

import uiutils.ActivityUtils

/** Edits a trip's pickup and drop-off, with a progress view and the done button. */
open class PassengerEditStopsActivity : BaseActivity(), EditStopsScreenBase {
    @JvmField val pickupInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_stops_pickup)!! }
    @JvmField val dropoffInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_stops_dropoff)!! }
    @JvmField val progressView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_stops_progress)!! }
    @JvmField val doneButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_stops_done)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_edit_stops)
        // The route's stops page the summary opens for more than three points (OrderChildScreen kind 2 over its OrderState) in the
        // parts its readers find (PassengerViewExtractor 13-18): the pickup, the stops between and the drop-off in order, each
        // opening its stop page, the progress while a point is looked up, and Done, which goes back to the summary.
        val screen = hostedScreen as? OrderChildScreen ?: return
        val content = PassengerViewExtractor(13).apply(this) as LinearLayout
        val pickup = PassengerViewExtractor(14).apply(this) as TextView
        val dropoff = PassengerViewExtractor(15).apply(this) as TextView
        val progress = PassengerViewExtractor(16).apply(this) as View
        val done = PassengerViewExtractor(17).apply(this) as TextView
        val event = { payload: Any -> screen.handleEvent(object : RouteEvent(null, payload) {}) }
        done.text = (Components.INSTANCE.get(ServiceLocator::class.java).texts() as app.strings.LocalizedStrings).doneLabel()
        done.setOnClickListener { event(screen.args) }
        pickup.setOnClickListener { event(WaypointRequest(3)) }
        dropoff.setOnClickListener { event(WaypointRequest(1)) }
        for (field in listOf(pickup, dropoff)) field.isFocusable = false
        val rows = ArrayList<View>()
        screen.disposables.add(screen.commands().filter { (it as Array<*>)[0] == OrderChildScreen.Command.SHOW_ARGS }.switchMap { shown ->
            // The route as it is, then as each stop's page changes it.
            val state = shown[1] as OrderState
            state.order.changes.startWithItem(state.order).map { StopsState(ArrayList<Any>(state.waypoints.points)) }
        }.observeOn(MainSchedulers.mainThread).subscribe { state ->
            val stops = PassengerViewExtractor(18).apply(state) as List<*>
            rows.forEach(content::removeView)
            rows.clear()
            pickup.text = title(stops.first() as Waypoint)
            dropoff.text = title(stops.last() as Waypoint)
            for (index in 1 until stops.size - 1) rows.add(TextView(this).apply {
                text = title(stops[index] as Waypoint)
                setOnClickListener { event(WaypointRequest(2, index)) }
                content.addView(this, content.indexOfChild(dropoff))
            })
            progress.visibility = if (stops.any { (it as Waypoint).address.address == null }) View.VISIBLE else View.GONE
        })
        screen.start()
    }

    /** A point by its address's title. */
    private fun title(point: Waypoint) = point.address.address?.title ?: point.address.title.orEmpty()
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import app.stops.FieldState
import app.stops.StopSelectionEvent
import app.stops.StopsPresenter
import app.stops.StopsViewEvent

import events.StopEvent
import events.StopEventType
import events.StopSelection

import model.StopKind

import places.Waypoint

import state.PassengerScreenStateHolder

import toolbar.StopAction
import toolbar.ToolbarEvent

import tripscreen.TripScreen

import ui.list.HoldersCreator
import ui.list.ListViewHost

import uiutils.ActivityUtils

import waypoints.EditWaypointsScreenBase

/**
 * Screen where the passenger edits the stops of a new order; the booking flow opens it from its
 * dropoff and waypoint steps. It shows the pickup and dropoff fields (the edit-stops views, whose
 * done button sets the stop on the map), the list of stops and the address suggestions.
 */
class PassengerEditWaypointsActivity : PassengerEditStopsActivity(), EditWaypointsScreenBase, HoldersCreator {
    @JvmField val waypointList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_waypoints_list)!! }
    @JvmField val suggestionList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_waypoints_suggestions)!! }
    /** Host of the stops list; this screen creates its row holders. */
    @JvmField val listHost: Lazy<ListViewHost> = lazy(LazyThreadSafetyMode.NONE) { ListViewHost(this, R.layout.passenger_edit_waypoints, this, false) }
    /** The stops screen the booking flow opened this page for; it searches while the page is in front. */
    lateinit var presenter: StopsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_edit_waypoints)
        presenter = screenController.value as StopsPresenter
        // The screen's model shows on this page's views: the fields report what is typed, the lists show the stops and the places found.
        val screen = presenter.screenView.presenter as TripScreen
        screen.attachView(this)
        (waypointList.value as RecyclerView).let { it.layoutManager = LinearLayoutManager(this); it.adapter = Rows(screen.stops) }
        (suggestionList.value as RecyclerView).let { it.layoutManager = LinearLayoutManager(this); it.adapter = Rows(screen.places) }
        screen.stops.setItems((0 until presenter.stopList.getSize()).mapNotNull { presenter.stopList.getItem(it).address?.title })
        // The pickup's address (a located pickup's as looked up, a saved place's) shows in its field, and in the dropoff field the
        // point the page edits (none for a stop to add; on the pickup's page the second point).
        presenter.stopList.getItem(0)?.address?.let { it.address?.title ?: it.title }?.let { screen.pickupField.setText(it) }
        presenter.stopList.getItem(presenter.stopController.stopIndex().coerceAtLeast(1))?.address
            ?.let { it.address?.title ?: it.title }?.let { screen.dropoffField.setText(it) }
        presenter.disposables.add(presenter.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { show(screen, (it as Array<*>)[0] as Enum<*>, it[1]) })
        // A tapped place is the stop picked for the field typed in last, with the text that found it.
        presenter.disposables.add(screen.places.selections.subscribe {
            val field = (if (presenter.stopController.editedKind() == StopKind.PICKUP) pickupInput else dropoffInput).value as TextView
            presenter.onEvent(StopEvent(StopEventType.SELECT, StopSelection(it as Waypoint, screen.places.items.indexOf(it), field.text.toString(), it)))
        })
        screen.mapButton.setText((presenter.screenView.services.texts() as LocalizedStrings).setPointOnMapLabel)
        presenter.disposables.add(screen.mapButton.clicks().subscribe { presenter.onEvent(StopEvent(StopEventType.DONE, null)) })
    }

    /**
     * Shows a command of the stops screen: the places found, whether a search runs, a picked stop's text, the field being chosen
     * (it takes the focus), and its toolbar action
     * (Skip or Delete, none for NONE), whose tap sends SKIP or DELETE.
     */
    fun show(screen: TripScreen, command: Enum<*>, value: Any?) {
        when (command) {
            StopsViewEvent.SHOW_RESULTS -> { screen.places.setItems(value as List<*>); (suggestionList.value as RecyclerView).adapter!!.notifyDataSetChanged() }
            StopsViewEvent.SHOW_PROGRESS -> screen.progress.setVisible(value as Boolean)
            StopSelectionEvent.SET_PICKUP_TEXT -> screen.pickupField.setText((value as? Waypoint)?.label() ?: value as String?)
            StopSelectionEvent.SET_DESTINATION_TEXT -> screen.dropoffField.setText((value as? Waypoint)?.label() ?: value as String?)
            ToolbarEvent.SET_PICKUP_STATE -> if ((value as FieldState).active) pickupInput.value.requestFocus()
            ToolbarEvent.SET_DESTINATION_STATE -> if ((value as FieldState).active) dropoffInput.value.requestFocus()
            ToolbarEvent.SET_TOOLBAR_ACTION -> findViewById<TextView>(R.id.edit_waypoints_action)!!.let { action ->
                action.visibility = if (value == StopAction.NONE) View.GONE else View.VISIBLE
                action.text = if (value == StopAction.DELETE) (presenter.screenView.services.texts() as LocalizedStrings).deleteLabel()
                    else getString(R.string.edit_waypoints_skip)
                action.setOnClickListener {
                    presenter.onEvent(StopEvent(if (value == StopAction.DELETE) StopEventType.DELETE else StopEventType.SKIP, null))
                }
            }
            else -> {}
        }
    }

    /** The holder's items as rows of text (a place by its label); a tapped row is the holder's selection. */
    class Rows(val holder: PassengerScreenStateHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = holder.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(row: RecyclerView.ViewHolder, position: Int) {
            val item = holder.items[position]
            (row.itemView as TextView).text = (item as? Waypoint)?.label() ?: item.toString()
            row.itemView.setOnClickListener { holder.onItemSelected(item) }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        (presenter.screenView.presenter as TripScreen).detachView()
        super.onDestroy()
    }
}

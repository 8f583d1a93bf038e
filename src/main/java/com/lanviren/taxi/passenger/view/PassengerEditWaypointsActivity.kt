package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View

import app.stops.StopsPresenter
import base.SimpleActivity

import screen.ScreenSetup

import ui.list.HoldersCreator
import ui.list.ListViewHost

import waypoints.EditWaypointsScreenBase

/**
 * Screen where the passenger edits the stops of a new order; the booking flow opens it from its
 * dropoff and waypoint steps. It shows the list of stops and the address suggestions.
 */
class PassengerEditWaypointsActivity : SimpleActivity(), EditWaypointsScreenBase, HoldersCreator {
    @JvmField val waypointList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_waypoints_list)!! }
    @JvmField val suggestionList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_waypoints_suggestions)!! }
    /** Host of the stops list; this screen creates its row holders. */
    @JvmField val listHost: Lazy<ListViewHost> = lazy(LazyThreadSafetyMode.NONE) { ListViewHost(this, R.layout.passenger_edit_waypoints, this, false) }
    /** The stops screen the booking flow opened this page for; it searches while the page is in front. */
    lateinit var presenter: StopsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setSimpleContent(this, R.layout.passenger_edit_waypoints)
        presenter = screenController.value as StopsPresenter
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }
}

package com.lanviren.taxi.passenger.view

import base.SimpleActivity

/**
 * Screen where the passenger edits the stops of a new order; the booking flow opens it from its
 * dropoff and waypoint steps.
 */
class PassengerEditWaypointsActivity : SimpleActivity()

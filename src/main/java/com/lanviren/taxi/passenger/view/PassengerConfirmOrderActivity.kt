package com.lanviren.taxi.passenger.view

import base.ScreenActivity

/**
 * Screen where the passenger confirms the pickup of a new order; the booking flow opens it from
 * its confirm-pickup step.
 */
class PassengerConfirmOrderActivity : ScreenActivity()

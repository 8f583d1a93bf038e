package com.lanviren.taxi.passenger.view

import androidx.appcompat.app.AppCompatActivity

/** The home screen of a signed-in passenger; its content is set up by the screens it hosts. */
class PassengerMainActivity : AppCompatActivity()

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher: the first screen of the program. */
class PassengerLauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        continueLaunch(this)
    }

    companion object {
        /** Shows the launcher's screen; the startup step runs from here. */
        @JvmStatic
        fun continueLaunch(activity: PassengerLauncherActivity) {
            activity.setContentView(R.layout.passenger_launcher)
        }
    }
}

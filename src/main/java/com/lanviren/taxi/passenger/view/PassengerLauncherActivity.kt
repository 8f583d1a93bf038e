package com.lanviren.taxi.passenger.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.datastore.LazyDependencyFactory
import app.ride.RideSession
import app.startup.App
import app.startup.InitializeAppStep

/** The launcher: the first screen of the program. */
class PassengerLauncherActivity : AppCompatActivity() {
    /** The launch's startup step, made (and its screen shown) on first use. */
    val appStep by lazy(LazyDependencyFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch brings up the app's one link to its server; the step signs in over it.
        App.instance.growthSession.resetTracking()
        (appStep as InitializeAppStep).start()
    }

    companion object {
        /** Shows the launcher's screen; the startup step runs from here. */
        @JvmStatic
        fun continueLaunch(activity: PassengerLauncherActivity): InitializeAppStep {
            activity.setContentView(R.layout.passenger_launcher)
            // The launch's screens are built in the session graph's screen context.
            return InitializeAppStep(RideSession().also { it.context = App.instance.appComponent.messagingComponent.context })
        }
    }
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import app.datastore.ViewCallbackFunction
import app.di.AppGraph
import app.payment.CheckoutViewModel
import app.startup.App
import base.ScreenActivity
import screen.ScreenSetup

/** The home screen of a signed-in passenger; its content is set up by the screens it hosts. */
class PassengerMainActivity : ScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setScreenContent(this, R.layout.passenger_main)
        ScreenSetup.configure(this, ViewCallbackFunction(this, 9))
        // The home map card (addresses, tariff, time, the order), built in the session graph's screen context.
        screenModel = CheckoutViewModel(App.instance.appComponent.messagingComponent.context).apply { inject(AppGraph.home.get()) }
    }

    override fun onStart() {
        super.onStart()
        // The map card, the payment row and the side menu run once the checkout has started.
        (screenModel as CheckoutViewModel).start()
    }
}

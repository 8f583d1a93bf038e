package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import app.datastore.ViewCallbackFunction
import app.payment.WaypointPresenter
import base.MapController
import base.ScreenActivity
import maps.MapCallback
import predraw.PreDrawAction
import screen.ScreenSetup
import screens.SelectOnMapProvider
import selectonmap.SelectOnMapScreen

class PassengerSelectOnMapActivity : ScreenActivity(), SelectOnMapScreen {
    /**
     * While this is false, onResume may attach a pre-draw action to the pin progress bar.
     */
    var mapReady = false
    private val lazyValue7 by lazy(SelectOnMapProvider(this, 7))
    @JvmField val addressList: Lazy<Any> = lazy(SelectOnMapProvider(this, 3))
    @JvmField val addressInput: Lazy<Any> = lazy(SelectOnMapProvider(this, 0))
    @JvmField val titleText: Lazy<Any> = lazy(SelectOnMapProvider(this, 1))
    @JvmField val confirmButton: Lazy<Any> = lazy(SelectOnMapProvider(this, 5))
    @JvmField val screenState: Lazy<Any> = lazy(SelectOnMapProvider(this, 4))
    @JvmField val subtitleText: Lazy<Any> = lazy(SelectOnMapProvider(this, 2))
    @JvmField val mapWidget: Lazy<Any> = lazy(SelectOnMapProvider(this, 6))
    private val mapController by mapWidget
    /** The map point screen the stops screen opened this page for; it runs while the page is shown. */
    lateinit var presenter: WaypointPresenter

    override fun requestMap(callback: MapCallback) {
        (mapController as MapController).requestMap(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setScreenContent(this, R.layout.passenger_select_on_map)
        ScreenSetup.configure(this, ViewCallbackFunction(this, 11))
        (mapController as MapController).attachImageView(findViewById<ImageView>(2131362698))
        presenter = screenController.value as WaypointPresenter
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        val pinProgressBar: View = findViewById<View>(2131362695)!!
        // The action is attached only when the map is not ready and the bar is visible; otherwise
        // resume does nothing here.
        if (!mapReady && pinProgressBar.visibility == View.VISIBLE) {
            OneShotPreDrawListener.add(pinProgressBar, PreDrawAction(pinProgressBar, this, pinProgressBar))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}

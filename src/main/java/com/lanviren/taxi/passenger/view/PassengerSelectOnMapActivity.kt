package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.availability.ServiceAvailability
import androidx.core.view.OneShotPreDrawListener
import app.datastore.ViewCallbackFunction
import app.map.WaypointSelector
import app.model.AddressBuilder
import app.actions.WaypointAction
import app.actions.WaypointActionType
import app.order.flow.OrderScreen
import app.payment.LocationWaypointPresenter
import app.payment.WaypointPresenter
import app.payment.ui.PointState
import app.presentation.ScreenBinding
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import app.viewstate.WaypointType
import base.MapController
import base.ScreenActivity
import maps.MapCallback
import locationevents.LocationEvent
import locationevents.LocationEventResult
import predraw.PreDrawAction
import screen.ScreenSetup
import screens.SelectOnMapProvider
import selectonmap.SelectOnMapScreen
import selectonmap.SelectOnMapState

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
        // A saved place's point (the address screen's map picker): its commands shown as the waypoint's; confirm keeps the point.
        val place = screenController.value as? LocationWaypointPresenter
        if (place != null) {
            val binding = place.presenter as ScreenBinding
            val screen = binding.viewModel as SelectOnMapState
            screen.attachView(this)
            place.disposables.add(place.commands().observeOn(MainSchedulers.mainThread)
                .subscribe { show(screen, binding.route.serviceLocator.texts() as LocalizedStrings, (it as Array<*>)[0] as Enum<*>, it[1]) })
            place.disposables.add(screen.confirmButton.clicks().subscribe { place.onEvent(WaypointAction(WaypointActionType.CONFIRM, null)) })
            follow(place.waypointSelector, place)
            place.start()
            return
        }
        presenter = screenController.value as WaypointPresenter
        // The page's parts show the presenter's commands (those sent so far, then each as it comes); confirming confirms the point.
        val binding = presenter.presenter as ScreenBinding
        val screen = binding.viewModel as SelectOnMapState
        screen.attachView(this)
        presenter.disposables.add(presenter.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { show(screen, binding.route.serviceLocator.texts() as LocalizedStrings, (it as Array<*>)[0] as Enum<*>, it[1]) })
        presenter.disposables.add(screen.confirmButton.clicks().subscribe { presenter.onEvent(LocationEventResult(LocationEvent.CONFIRM, null)) })
        follow(presenter.selection, presenter)
        presenter.start()
    }

    /** The map goes where the selector sends its camera, and tells it the point under the pin after each drag (onCenterChanged). */
    private fun follow(selection: WaypointSelector, owner: OrderScreen<*>) = requestMap { map ->
        owner.disposables.add(selection.mapController.cameraMoves.subscribe(map::moveTo))
        map.setOnCenterChanged(selection::onCenterChanged)
    }

    /** Shows a command of the map point screen: the point's address, whether it is the pickup or a dropoff, its state, whether it can be confirmed. */
    fun show(screen: SelectOnMapState, texts: LocalizedStrings, command: Enum<*>, value: Any?) {
        // The screen sends some of these as WaypointViewState, the others as WaypointCommand: they go by name.
        when (command.name) {
            "SHOW_WAYPOINT" -> screen.address.setText((value as AddressBuilder?)?.address?.title)
            "SET_WAYPOINT_TYPE" -> {
                screen.title.setText(if (value == WaypointType.PICKUP) texts.pickUp() else if (value == WaypointType.PLACE) null else texts.dropOffLabel())
                screen.confirmButton.setText(if (value == WaypointType.PICKUP) texts.confirmPickUpPoint
                    else if (value == WaypointType.PLACE) texts.getConfirmPointText() else texts.dropOffConfirmLabel)
            }
            "SET_POINT_STATE" -> screen.state.setVisible(value == PointState.WORKING)
            "ENABLE_CONFIRM" -> screen.confirmButton.setEnabled(value as Boolean)
            // A pickup where the service is not offered says so under the title; elsewhere the line is empty.
            "SHOW_SERVICE_AVAILABILITY" -> screen.subtitle.setText(if (value == ServiceAvailability.NOT_AVAILABLE) texts.noServiceInArea() else null)
            else -> {}
        }
    }

    /** Back leaves a saved place's point unpicked (CANCEL). */
    override fun onBackPressed() {
        (screenController.value as? LocationWaypointPresenter)?.onEvent(WaypointAction(WaypointActionType.CANCEL, null)) ?: super.onBackPressed()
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

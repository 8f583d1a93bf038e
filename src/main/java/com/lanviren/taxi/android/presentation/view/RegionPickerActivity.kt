package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View

import app.config.SubjectHolder
import app.di.AppComponent
import app.event.PhoneCodeEvent
import app.messages.SearchAction
import app.messages.SearchMessage
import app.messages.SearchResult
import app.places.RegionHolder
import app.presentation2.ScreenPresenter
import app.route.RouteEvent
import app.rx.MainSchedulers
import app.signup.UserInfoController
import app.startup.App

import ride.TripRoute

import com.lanviren.taxi.android.R

import uiutils.ActivityUtils

import view.ControllerView

/** Picks a region (country and dialling code): a search field above the list of regions. */
class RegionPickerActivity : TripRoute(), ControllerView {
    val regionPicker: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.region_search)!! }
    val regionState: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.region_list)!! }

    /** The phone code search (ScreenPresenter mode 1) shown on this screen. */
    lateinit var search: ScreenPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_region_picker)
        // The screen that ControllerLauncher.openScreen opened for the region code it holds: it ends with the picked code.
        val screen = screenController.value as UserInfoController
        search = ScreenPresenter((App.instance.appComponent.parent as AppComponent).accountManager, SubjectHolder(MainSchedulers.mainThread))
        search.disposables.add(search.stateStream.subscribe {
            val event = it as RouteEvent
            when (event.type) {
                PhoneCodeEvent.SEARCH_TEXT_CHANGED -> search.initialize(SearchMessage(SearchAction.SEARCH_TEXT, event.payload))
                PhoneCodeEvent.PHONE_CODE_SELECTED -> screen.finish(event.payload)
                else -> screen.finish()
            }
            if (screen.finished) finish()
        })
        search.bindView(this)
        search.initialize(SearchMessage(SearchAction.SHOW_CODES, SearchResult(RegionHolder(this).allRegions.value as List<*>, screen.value)))
    }

    override fun onDestroy() {
        search.disposables.dispose()
        super.onDestroy()
    }
}

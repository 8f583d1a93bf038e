/*
 * Sets up the taxi options page: unless it is finishing, it sets the registering content and
 * registers the title and auxiliary button views. It also gives the page's RecyclerView a divider
 * built from the list divider drawable.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.ViewRegisteringActivity
import decorations.DividerDecoration
import screen.ScreenSetup
import screens.TaxiOptionsProvider
import taxioptions.TaxiOptionsScreen

class PassengerTaxiOptionsActivity : ViewRegisteringActivity(), TaxiOptionsScreen {
    @JvmField val primaryCardLazy = lazy(LazyThreadSafetyMode.NONE, TaxiOptionsProvider(this, 0))
    @JvmField val secondaryCardLazy = lazy(LazyThreadSafetyMode.NONE, TaxiOptionsProvider(this, 1))
    @JvmField val settingsLazy = lazy(LazyThreadSafetyMode.NONE, TaxiOptionsProvider(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        ScreenSetup.setRegisteringContent(this, R.layout.passenger_taxi_options)
        registerView(R.id.title)
        registerView(R.id.auxiliary_button)
        // The view found by this id must be a RecyclerView for the cast to hold.
        findViewById<View>(2131362813).let {
            it as RecyclerView
        }.addItemDecoration(
            DividerDecoration().apply {
                val drawable = ContextCompat.getDrawable(this@PassengerTaxiOptionsActivity, R.drawable.passenger_taxi_options_list_divider)!!
                divider = drawable
                // Each divider is as tall as the drawable's intrinsic height. A drawable with no
                // intrinsic size reports -1 here.
                height = drawable.intrinsicHeight
            }
        )
    }
}

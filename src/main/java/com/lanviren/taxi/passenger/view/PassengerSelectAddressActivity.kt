/*
 * Runs the address search page for the hosted AddressPresenter. Every change to the input is sent
 * as INPUT_CHANGED, and the map button sends SAVE. Each SHOW_HINTS command rebuilds a column of
 * hint rows, and a tapped row sends ITEM_SELECTED with its index. SET_ADDRESS_VALUE writes the
 * address title into the same input, which fires the watcher and so also sends it as
 * INPUT_CHANGED. While finishing, or with no AddressPresenter hosted, nothing is wired.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.model.Address3
import app.payment.AddressPresenter
import app.payment.events.AddressEvent
import app.payment.events.AddressEventType
import app.payment.ui.AddressCommand
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import base.SimpleActivity
import places.AddressPoint
import screen.ScreenSetup
import screens.SelectAddressProvider
import selectaddress.SelectAddressScreen

class PassengerSelectAddressActivity : SimpleActivity(), SelectAddressScreen {
    @JvmField val addressSelection: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, SelectAddressProvider(this, 0))
    private val lazyValue1 by lazy(LazyThreadSafetyMode.NONE, SelectAddressProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips setting the content as well as all wiring.
        if (isFinishing) return
        ScreenSetup.setSimpleContent(this, R.layout.passenger_select_address)
        // The address screen the router opened this for: the typed text is searched, a tapped hint is the address picked.
        val screen = hostedScreen as? AddressPresenter ?: return
        val input = findViewById<EditText>(R.id.select_address_input)!!
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This is sent after every edit, including the programmatic setText below, and always
            // carries the full current text; an emptied field sends an empty string.
            override fun afterTextChanged(s: Editable?) = screen.deliver(AddressEvent(AddressEventType.INPUT_CHANGED, s.toString()))
        })
        // Set point on map (the app's text) sends SAVE: the address is picked on the map instead.
        findViewById<Button>(R.id.select_address_map)!!.apply {
            text = (locator.Components.INSTANCE.get(locator.ServiceLocator::class.java).texts() as LocalizedStrings).setPointOnMapLabel
            setOnClickListener { screen.deliver(AddressEvent(AddressEventType.SAVE, null)) }
        }
        val hints = findViewById<LinearLayout>(R.id.select_address_hints)!!
        screen.compositeDisposable.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { command ->
                val it = command as Array<*>
                // the address the screen was opened with is the input's text (searched as typed)
                if (it[0] == AddressCommand.SET_ADDRESS_VALUE) input.setText((it[1] as Address3).title)
                // The index sent is the hint's position in the posted list, so tapping the third
                // row sends 2; it identifies the hint only within the latest SHOW_HINTS list.
                if (it[0] == AddressCommand.SHOW_HINTS) {
                    // The old rows are cleared first, so each SHOW_HINTS replaces the column
                    // rather than appending to it.
                    hints.removeAllViews()
                    (it[1] as List<*>).forEachIndexed { index, hint ->
                        hints.addView(TextView(this).apply {
                            text = (hint as AddressPoint).label
                            setOnClickListener { screen.deliver(AddressEvent(AddressEventType.ITEM_SELECTED, index)) }
                        })
                    }
                }
            })
        // start comes after the watcher and the subscription, so an address or hints posted from
        // start are shown.
        screen.start()
    }
}

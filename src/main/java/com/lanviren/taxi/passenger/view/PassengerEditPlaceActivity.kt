/*
 * Hosts a place editor presenter and turns its views into events and its commands into view state.
 * The address field sends EDIT_ADDRESS when tapped, the comment and details fields send their text
 * on each change, and the save and delete buttons send SAVE and DELETE. One subscription rebuilds
 * the favourites list from the places repository's change stream. A second subscription maps
 * ALLOW_SAVE, ALLOW_DELETE and SHOW_PLACE_INFO commands onto the views. Both subscriptions are
 * added to the screen's disposables before screen.start() and screen.onAttach() are called.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import app.config.ActionSupplier
import app.core.AppServices
import app.payment.PlaceEditPresenter
import app.places.PlaceEditScreen
import app.places.PlaceEditView
import app.places.repo.PlacesRepository
import app.recycler.ItemSource
import app.rx.MainSchedulers
import app.ui.events.PlaceEvent
import app.ui.events.PlaceEventType
import app.ui.state.PlaceAction
import app.ui.state.PlaceInfo

import base.BaseActivity

import editplace.EditPlaceScreenBase

import transition.TransitionType

import uiutils.ActivityUtils

/** Edits a place: its address with suggestions, the favourite places, and a comment for the driver. */
open class PassengerEditPlaceActivity : BaseActivity(), EditPlaceScreenBase {
    /**
     * Each lookup runs on the first read of value, which has to come after setLayout in onCreate;
     * NONE means there is no locking, so the read must stay on the main thread.
     */
    @JvmField val addressInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_place_address)!! }
    @JvmField val suggestionList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_place_suggestions)!! }
    @JvmField val favoriteList: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_place_favorites)!! }
    @JvmField val commentInput: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_place_comment)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.passenger_edit_place)
        // The place editor the router opened this for: its address (tapped: the address screen picks it), the comment
        // for the driver, save while ALLOW_SAVE holds, and the saved places as favourites.
        val screen = hostedScreen as? PlaceEditPresenter ?: return
        val address = addressInput.value as EditText
        // Not focusable, so the field is never typed into; its text changes only through
        // SHOW_PLACE_INFO.
        address.isFocusable = false
        address.setOnClickListener { screen.onEvent(PlaceEvent(PlaceEventType.EDIT_ADDRESS, null)) }
        val comment = commentInput.value as EditText
        // The place's name (the instructions saved) under the form's first hint, its address details under the second.
        val form = (screen.presenter as PlaceEditScreen).view as PlaceEditView
        comment.hint = form.firstInput.hint
        val details = findViewById<EditText>(R.id.edit_place_details)!!
        details.hint = form.secondInput.hint
        // Each field gets its own watcher bound to its own event type, and every edit sends the
        // field's whole current text, an empty string once cleared.
        for ((field, type) in listOf(comment to PlaceEventType.INSTRUCTIONS_CHANGED, details to PlaceEventType.ADDRESS_DETAILS_CHANGED)) {
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = screen.onEvent(PlaceEvent(type, s.toString()))
            })
        }
        val save = findViewById<Button>(R.id.edit_place_save)!!
        // Save in the app's language where it has its text (the service locator's), else the English resource.
        val texts = locator.Components.INSTANCE.get(locator.ServiceLocator::class.java).texts() as app.strings.LocalizedStrings
        if (texts.localeIndex != -1) save.text = texts.getSaveLabel()
        save.setOnClickListener { screen.onEvent(PlaceEvent(PlaceEventType.SAVE, null)) }
        val delete = findViewById<Button>(R.id.edit_place_delete)!!
        delete.setOnClickListener { screen.onEvent(PlaceEvent(PlaceEventType.DELETE, null)) }
        val favorites = favoriteList.value as LinearLayout
        screen.disposables.add((screen.tripService.repository as PlacesRepository).dao.changes.observeOn(MainSchedulers.mainThread).subscribe { places ->
            favorites.removeAllViews()
            places.forEach { place -> favorites.addView(TextView(this).apply {
                // A missing or blank instructions text falls back to the address title, so
                // instructions of "  " show the address.
                text = place.instructions?.ifBlank { null } ?: place.place.address?.title
                // A saved place tapped opens its own editor (ActionSupplier 11) with its card (the saved place store's by id).
                val card = (AppServices.get().savedPlaceStore.placeSource.get() as ItemSource).store.entries[place.id]
                // The open call's subscription joins the screen's disposables, and its callback
                // opens another editor for the id it is given, sliding up from the bottom.
                setOnClickListener { screen.disposables.add(screen.placesRepo.open(screen, ActionSupplier(11, screen.placesRepo, card)) { id -> screen.placesRepo.activityRouter
                    .open(PassengerEditPlaceActivity::class.java, id as Int, TransitionType.FROM_BOTTOM) }.subscribe()) }
            }) }
        })
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { command ->
                val it = command as Array<*>
                when (it[0]) {
                    PlaceAction.ALLOW_SAVE -> save.isEnabled = it[1] as Boolean
                    // GONE rather than INVISIBLE, so a hidden delete button also takes no space.
                    PlaceAction.ALLOW_DELETE -> delete.visibility = if (it[1] as Boolean) View.VISIBLE else View.GONE
                    PlaceAction.SHOW_PLACE_INFO -> {
                        address.setText((it[1] as PlaceInfo).address?.title)
                        // Comment and details are filled only while empty, so a later
                        // SHOW_PLACE_INFO keeps what the user typed, while the address is always
                        // overwritten. Filling them fires their watchers, which sends the filled
                        // text back as INSTRUCTIONS_CHANGED or ADDRESS_DETAILS_CHANGED.
                        if (comment.text.isEmpty()) comment.setText((it[1] as PlaceInfo).instructions)
                        if (details.text.isEmpty()) details.setText((it[1] as PlaceInfo).addressLine)
                    }
                }
            })
        // Called only after both subscriptions exist, followed by onAttach.
        screen.start()
        screen.onAttach()
    }
}

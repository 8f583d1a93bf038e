package com.lanviren.taxi.android.presentation.creditcards

import android.os.Bundle
import android.view.View

import base.BaseActivity

import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import app.cards.CardsModel
import app.cards.CardsScreen
import app.cards2.CardsPresenter
import app.cardsdata.CardsRepository
import app.cardsactions.CardsAction
import app.cardsactions.CardsActionType
import app.di.AppComponent
import app.route.RouteEvent
import app.rx.MainSchedulers
import app.startup.App
import app.ui.ScreenCommand
import app.ui.panel.Panel

import cardevents.CardEvent

import cardstate.CardsMessage

import com.lanviren.taxi.android.R

import creditcardinit.CardsInitializer

import db.FenvibexSheet

import dialog.DialogAction

import java.util.Optional

import settings.CardItem

import styling.EmptyView

import uiutils.ActivityUtils

import view.ControllerView

import widget.SettingsState

class CreditCardsActivity : BaseActivity(), CardsScreen, ControllerView {

    /**
     * NONE mode does no locking, so these delegates must only be read on the main thread.
     */
    @JvmField val addLazy = lazy(LazyThreadSafetyMode.NONE, CardsInitializer(this, 2))

    @JvmField val cardsLazy = lazy(LazyThreadSafetyMode.NONE, CardsInitializer(this, 0))

    @JvmField val emptyViewLazy = lazy(LazyThreadSafetyMode.NONE, CardsInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_credit_cards)
        // Set after setLayout, because credit_cards_toolbar is looked up in the inflated layout.
        ActivityUtils.setToolbar(this, R.id.credit_cards_toolbar)
        // The saved cards screen the side menu opened this page for; opened without one, the page makes its own.
        presenter = hostedScreen as? CardsPresenter ?: CardsPresenter(App.instance.cardsModule.messagingComponent.dependencies.services, ArrayList<Any>())
        // Its view (app.cards.CardsPresenter mode 0) reads this page's add button, list and empty view; its events go to the screen.
        view = app.cards.CardsPresenter((App.instance.appComponent.parent as AppComponent).accountManager, 0)
        val model = view.presenter as CardsModel
        view.bindView(this)
        (addLazy.value as FenvibexSheet).view.setOnClickListener { model.addButton.events.onNext(Optional.empty<Any>()) }
        val list = (cardsLazy.value as SettingsState).view as ListView
        list.setOnItemLongClickListener { _, _, position, _ -> model.cardList.deleteRequests.onNext(position); true }
        list.setOnItemClickListener { _, _, position, _ -> model.cardList.clicks.onNext(model.cardList.items[position]) }
        presenter.disposables.add(view.stateStream.subscribe {
            val event = it as RouteEvent
            when (event.type) {
                CardEvent.EXIT -> presenter.handleAction(CardsAction(CardsActionType.CLOSE, null))
                CardEvent.ADD_CARD -> presenter.handleAction(CardsAction(CardsActionType.ADD_CARD, null))
                CardEvent.DELETE_CARD -> presenter.handleAction(CardsAction(CardsActionType.DELETE_CARD, event.payload))
                // a tapped card (its title) is updated at the server: the saved card of that title
                CardEvent.SELECT_CARD -> (presenter.dispatcher.repository as CardsRepository).store.cardsByTitle[event.payload]?.firstOrNull()
                    ?.let { presenter.handleAction(CardsAction(CardsActionType.UPDATE_CARD, (it.settings as payment.AppSettings).id)); picked(it) }
            }
        })
        presenter.disposables.add(presenter.commandStream.observeOn(MainSchedulers.mainThread).subscribe { show(it[0] as Enum<*>, it[1]) })
        presenter.onStart()
    }

    /**
     * Opened as the top-up page's card picker (its TopUpPresenter's child), the card tapped is the one picked to pay with (the top-up's
     * saved cards select it, so the top-up page shows it) and the page ends.
     */
    private fun picked(card: payment.SavedCard) {
        val topUp = (App.instance.controllerCache.controllers as Map<*, *>).entries.firstOrNull { it.value === presenter }?.key as? app.topup.TopUpPresenter ?: return
        (topUp.cardRepo.payload as cards.CardRepository).select((card.settings as payment.AppSettings).card)
        presenter.handleAction(CardsAction(CardsActionType.CLOSE, null))
    }

    /** The saved cards screen (over the cards module's store), whose cards the list shows. */
    lateinit var presenter: CardsPresenter

    /** The screen's view, bound to this page's views. */
    lateinit var view: app.cards.CardsPresenter

    /**
     * Shows a command of the presenter: the add button while adding is allowed, each saved card (its type, last digits and expiry) in the
     * list, the empty view without any, a card not deleted as the view's dialog (title, message and its button, which closes it), a card
     * added as a notice (its brand label).
     */
    fun show(command: Enum<*>, value: Any?) {
        val model = view.presenter as CardsModel
        if (command == ScreenCommand.NOTIFY_CARD_ADDED) findViewById<TextView>(R.id.credit_cards_notice)!!.text = getString(R.string.credit_cards_added, value)
        if (command == ScreenCommand.ALLOW_ADD_CARD) (addLazy.value as FenvibexSheet).view.visibility = if (value == true) View.VISIBLE else View.GONE
        if (command == ScreenCommand.NOTIFY_CARD_NOT_DELETED) {
            // The view posts the delete error's dialog (its own text for a card with active payments) to its dialog host.
            view.initialize(CardsMessage(cardstate.CardsAction.SHOW_DELETE_ERROR, value))
            val panel = model.dialogHost.value as Panel
            val button = panel.buttons[0] as DialogAction
            findViewById<TextView>(R.id.credit_cards_dialog_title)!!.text = panel.title
            findViewById<TextView>(R.id.credit_cards_dialog_message)!!.text = panel.message
            findViewById<TextView>(R.id.credit_cards_dialog_button)!!.text = button.label.text
            findViewById<View>(R.id.credit_cards_dialog_button)!!.setOnClickListener {
                model.dialogHost.choose(button)
                findViewById<View>(R.id.credit_cards_dialog)!!.visibility = View.GONE
            }
            findViewById<View>(R.id.credit_cards_dialog)!!.visibility = View.VISIBLE
        }
        if (command != ScreenCommand.SHOW_CARDS) return
        view.initialize(CardsMessage(cardstate.CardsAction.SHOW_CARDS, value))
        ((cardsLazy.value as SettingsState).view as ListView).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1,
                model.cardList.items.map { listOfNotNull((it as CardItem).type, it.last4Label, it.expiry).joinToString(" ") })
        (emptyViewLazy.value as EmptyView).setVisible(model.emptyState.visible)
    }

    override fun onDestroy() {
        presenter.close()
        super.onDestroy()
    }
}

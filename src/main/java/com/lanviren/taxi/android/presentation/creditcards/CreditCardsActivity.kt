package com.lanviren.taxi.android.presentation.creditcards

import android.os.Bundle

import base.BaseActivity

import android.widget.ArrayAdapter
import android.widget.ListView

import app.cards.CardsScreen
import app.cards2.CardsPresenter
import app.rx.MainSchedulers
import app.startup.App
import app.ui.ScreenCommand

import com.lanviren.taxi.android.R

import creditcardinit.CardsInitializer

import settings.CardItem

import uiutils.ActivityUtils

import widget.SettingsState

class CreditCardsActivity : BaseActivity(), CardsScreen {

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
        presenter.disposables.add(presenter.commandStream.observeOn(MainSchedulers.mainThread).subscribe { show(it[0] as Enum<*>, it[1]) })
        presenter.onStart()
    }

    /** The saved cards screen (over the cards module's store), whose cards the list shows. */
    lateinit var presenter: CardsPresenter

    /** Shows a command of the presenter: each saved card (its last digits and expiry) in the list. */
    fun show(command: Enum<*>, value: Any?) {
        if (command == ScreenCommand.SHOW_CARDS) ((cardsLazy.value as SettingsState).view as ListView).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, (value as List<*>).map { "${(it as CardItem).last4Label} ${it.expiry}" })
    }

    override fun onDestroy() {
        presenter.close()
        super.onDestroy()
    }
}

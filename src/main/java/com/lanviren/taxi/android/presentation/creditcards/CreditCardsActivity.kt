package com.lanviren.taxi.android.presentation.creditcards

import android.os.Bundle

import base.BaseActivity

import app.cards.CardsScreen

import com.lanviren.taxi.android.R

import creditcardinit.CardsInitializer

import uiutils.ActivityUtils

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
    }
}

package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.widget.TextView

import app.onboarding.OnboardingState
import app.payment.OnboardingPresenter
import app.payment.events.OnboardingEvent
import app.payment.events.OnboardingEventType
import app.presentation.ScreenBinding
import app.strings.LocalizedStrings

import base.BaseActivity

import com.lanviren.taxi.android.R

import locator.Components
import locator.ServiceLocator

import uiutils.ActivityUtils

/**
 * Explains the wallet (the wallet onboarding, OnboardingPresenter mode 0): its title and the wallet's explanation in the
 * view the screen's sheet binds, and its back button, which ends the page (EXIT).
 */
open class CustomerAboutWalletActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_about_wallet)
        val screen = (hostedScreen as? OnboardingPresenter)?.takeIf { it.mode == 0 } ?: return
        val state = (screen.presenter as ScreenBinding).root as OnboardingState
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        findViewById<TextView>(R.id.about_wallet_title)!!.text = state.title.text
        findViewById<TextView>(R.id.about_wallet_text)!!.text = texts.getWalletHelp()
        findViewById<TextView>(R.id.about_wallet_back)!!.let {
            it.text = state.cancel.label
            it.setOnClickListener { screen.onEvent(OnboardingEvent(OnboardingEventType.EXIT, null)) }
        }
        screen.start()
    }
}

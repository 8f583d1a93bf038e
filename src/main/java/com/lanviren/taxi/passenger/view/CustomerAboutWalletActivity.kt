package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.onboarding.OnboardingState
import app.payment.OnboardingPresenter
import app.payment.events.OnboardingEvent
import app.payment.events.OnboardingEventType
import app.payment.events.SafetyEvent
import app.payment.events.SafetyEventType
import app.payment.ui.OnboardingCommand
import app.payment.ui.OnboardingInfo
import app.payment.ui.OnboardingStep
import app.presentation.ScreenBinding
import app.strings.LocalizedStrings

import base.BaseActivity

import com.lanviren.taxi.android.R

import locator.Components
import locator.ServiceLocator

import navigation.NavigationEvent
import onboarding.OnboardingFlow
import steps.StepEvent
import steps.StepEventType
import steps.StepType
import steps.StepsPayload

import uiutils.ActivityUtils

/**
 * Explains the wallet (the wallet onboarding, OnboardingPresenter mode 0): its title and the wallet's explanation in the
 * view the screen's sheet binds, and its back button, which ends the page (EXIT); or shows the payment onboarding's steps (mode 1).
 */
open class CustomerAboutWalletActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_about_wallet)
        val screen = hostedScreen as? OnboardingPresenter ?: return
        if (screen.mode != 0) {
            showSteps(screen)
            return
        }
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

    /**
     * The payment onboarding (mode 1): the steps its presenter posts (SET_ONBOARDING_INFO) go to its flow (OnboardingFlow), which
     * shows each step's header, body and footer on the views its readers find (DefaultValueProvider 14-16); Next goes on, and past
     * the last step the flow's exit ends the page (SafetyEvent EXIT).
     */
    private fun showSteps(screen: OnboardingPresenter) {
        findViewById<View>(R.id.about_wallet_back)!!.visibility = View.GONE
        val flow = screen.presenter as OnboardingFlow
        flow.strings = mapOf("ONBOARDING_WALLET_SAFETY" to getString(R.string.onboarding_wallet_safety))
        flow.model.attachView(this)
        screen.disposables.add(flow.stateStream.subscribe {
            if (it is NavigationEvent) screen.onEvent(SafetyEvent(SafetyEventType.EXIT, null))
        })
        val info = screen.commands().filter { (it as Array<*>)[0] == OnboardingCommand.SET_ONBOARDING_INFO }
        screen.disposables.add(info.subscribe { command ->
            val steps = ((command as Array<*>)[1] as OnboardingInfo).steps
                .map { if (it == OnboardingStep.SAFETY) StepType.WALLET_SAFETY else StepType.WELCOME }
            flow.stepEvents.onNext(StepEvent(StepEventType.STEPS_LOADED, StepsPayload(steps)))
        })
        screen.start()
    }
}

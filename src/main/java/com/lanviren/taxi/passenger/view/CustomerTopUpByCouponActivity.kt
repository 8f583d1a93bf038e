/*
 * Binds a coupon top-up presenter's view model to three wrapped views, found by MappingFunction
 * readers 11 to 13: the title sheet, the code field and the Activate button. The model gives each
 * view its starting text, hint, input type and enabled state. From then on the user's edits and
 * taps go to the presenter as coupon events. The presenter's commands, observed on the main
 * thread, toggle Activate or replace the title with an error text.
 */
package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import action.WalletViewAction

import app.payment.CouponActivationPresenter
import app.payment.events.CouponEvent
import app.payment.events.CouponEventType
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import app.viewstate.CouponViewCommand

import base.BaseActivity

import com.lanviren.taxi.android.R

import couponview.CouponActivationView

import db.FenvibexSheet
import db.PaymentCard
import db.RegionPicker

import presenter.MappingFunction

import topup.TopUpView

import uiutils.ActivityUtils

import views.ViewBinder

/** Tops up the wallet with a coupon: the title (or the refusal), the code and Activate (MappingFunction kinds 11 to 13). */
open class CustomerTopUpByCouponActivity : BaseActivity(), TopUpView {
    /**
     * Each wrapper is built on first access only; LazyThreadSafetyMode.NONE takes no lock, so
     * access belongs on the main thread.
     */
    @JvmField val sheetLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.top_up_by_coupon_sheet) }
    @JvmField val regionPickerLazy: Lazy<RegionPicker> = lazy(LazyThreadSafetyMode.NONE) { RegionPicker(this, R.id.top_up_by_coupon_region) }
    @JvmField val paymentCardLazy: Lazy<PaymentCard> = lazy(LazyThreadSafetyMode.NONE) { PaymentCard(this, R.id.top_up_by_coupon_card) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_top_up_by_coupon)
        // The coupon top-up the router opened this for: its title (or the refusal), the code typed and Activate, as the
        // screen's readers (MappingFunction 11, 12, 13) find them.
        val screen = hostedScreen as? CouponActivationPresenter ?: return
        // The presenter's binding holds the view model whose labels seed the views below.
        val model = (screen.presenter as ViewBinder).view as CouponActivationView
        val title = MappingFunction(11).apply(this) as FenvibexSheet
        val code = (MappingFunction(12).apply(this) as RegionPicker).view as EditText
        val activate = (MappingFunction(13).apply(this) as PaymentCard).view as Button
        title.setText(model.titleLabel.text)
        code.hint = model.codeInput.hint
        code.inputType = model.codeInput.inputType
        activate.text = model.activateButton.text
        // Only the starting state; ALLOW_ACTIVATE commands change it later.
        activate.isEnabled = model.activateButton.enabled
        code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit sends the whole current text, so typing "AB" sends "A" and then "AB".
            override fun afterTextChanged(s: Editable?) = screen.onEvent(CouponEvent(CouponEventType.CODE_CHANGED, s.toString()))
        })
        // ACTIVATE carries no code; the presenter relies on the last CODE_CHANGED value.
        activate.setOnClickListener { screen.onEvent(CouponEvent(CouponEventType.ACTIVATE, null)) }
        screen.disposables.add(screen.commandStream.observeOn(MainSchedulers.mainThread).subscribe {
            // Each command is an array whose first element is its type and whose second is its
            // value.
            val (command, value) = it as Array<*>
            // The when has no else branch, so other command types change nothing here.
            when (command) {
                CouponViewCommand.ALLOW_ACTIVATE -> activate.isEnabled = value as Boolean
                // The error replaces the title, and nothing in this screen puts the title back.
                WalletViewAction.SHOW_ERROR_ON_TOP_UP -> title.setText((screen.resources.strings() as LocalizedStrings).getTopUpCodeInvalidText())
                // the passenger's wallet the server did not open: the app's text for it
                WalletViewAction.NOTIFY_ERROR_ON_CREATE_WALLET -> title.setText((screen.resources.strings() as LocalizedStrings).getWalletUnavailableMessage())
            }
        })
        // Called last, once the listeners and the subscription are in place.
        screen.start()
    }
}

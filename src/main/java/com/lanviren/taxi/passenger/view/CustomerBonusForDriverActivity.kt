package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.payment.BonusPresenter
import app.payment.events.BonusEvent
import app.payment.events.BonusEventType
import app.payment.ui.BonusCommand
import app.payment.ui.BonusInfo
import app.payment.ui.EstimateValue
import app.presentation.bindings.BonusScreenState
import app.presentation.bindings.ScreenAccessor
import app.presentation.bindings.SelectableView
import app.rx.MainSchedulers

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.ButtonView
import db.FenvibexSheet

import model.Money

import uiutils.ActivityUtils

import widget.SettingsState

/** The bonus for the driver: header, amount, the list of bonuses, a footer and the confirm button. */
open class CustomerBonusForDriverActivity : BaseActivity(), SelectableView {
    @JvmField val headerLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_header) }
    @JvmField val footerLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_footer) }
    @JvmField val amountLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.bonus_amount) }
    @JvmField val confirmLazy: Lazy<ButtonView> = lazy(LazyThreadSafetyMode.NONE) { ButtonView(this, R.id.bonus_confirm) }
    @JvmField val bonusListLazy: Lazy<SettingsState> = lazy(LazyThreadSafetyMode.NONE) { SettingsState(this, R.id.bonus_list) }
    @JvmField val recyclerViewLazy: Lazy<RecyclerView> = lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.bonus_list)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.customer_bonus_for_driver)
        // The confirm page's driver bonus page (app.payment.BonusPresenter): its title and footer, a row per bonus level (the
        // tapped one is chosen), the ride's cost with the bonus, and the button that sets the chosen bonus for the driver, in the
        // views the page's readers (ScreenAccessor 0 to 3) find.
        val screen = hostedScreen as? BonusPresenter ?: return
        val texts = (screen.presenter as app.bonusview.BonusScreenPresenter).root as BonusScreenState
        (ScreenAccessor(0).apply(this) as FenvibexSheet).setText(texts.title.text)
        (ScreenAccessor(1).apply(this) as FenvibexSheet).setText(texts.footer.text)
        val amount = ScreenAccessor(2).apply(this) as FenvibexSheet
        (ScreenAccessor(3).apply(this) as ButtonView).view.apply {
            text = texts.button.text
            setOnClickListener { screen.deliver(BonusEvent(BonusEventType.ACCEPT, null)) }
        }
        val levels = findViewById<LinearLayout>(R.id.bonus_levels)!!
        screen.disposables.add(screen.commandStream.observeOn(MainSchedulers.mainThread).subscribe { shown ->
            val command = shown as Array<*>
            when (command[0]) {
                BonusCommand.SHOW_BONUS_INFO -> {
                    levels.removeAllViews()
                    for (level in (command[1] as BonusInfo).levels) levels.addView(TextView(this).apply {
                        text = (level as Money).amount.toString()
                        setOnClickListener { screen.deliver(BonusEvent(BonusEventType.SELECT_BONUS, level)) }
                    })
                }
                BonusCommand.SET_ESTIMATED_COST -> amount.setText((command[1] as EstimateValue).cost.amount.toString())
            }
        })
        screen.start()
    }
}

package com.lanviren.taxi.android.presentation.appearance

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton

import app.payment.flow.FunctionMapper
import app.presentation.bindings.ScreenAccessor
import app.receiver.CacheKey
import app.receiver.Tracker
import app.startup.App

import appearance.AppearancePresenter

import appearanceinit.LazyInitializer

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.FenvibexSheet

import screens.ModeLabels

import settings.AppearanceOption
import settings.Origin

import themes.ThemeMode

import uiutils.ActivityUtils

import widget.SettingsState

/**
 * Activity for the appearance screen: its title (ScreenAccessor 12) above the modes (ScreenAccessor 13), each a row the
 * appearance screen labels (FunctionMapper 2: a CacheKey, whose mode ScreenAccessor 14 reads); the mode tapped is kept as the
 * passenger's choice and applies to this screen and the screens opened after it.
 */
class AppearanceActivity : BaseActivity(), Tracker {

    /**
     * NONE mode does no locking, so these delegates must only be read on the main thread.
     */
    @JvmField val themeLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, 1))
    @JvmField val settingsLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, 0))

    private val screen = AppearancePresenter(object : ModeLabels {
        override fun systemModeLabel() = getString(R.string.appearance_system)
        override fun lightModeLabel() = getString(R.string.appearance_light)
        override fun darkModeLabel() = getString(R.string.appearance_dark)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_appearance)
        (ScreenAccessor(12).apply(this) as FenvibexSheet).setText(getString(R.string.appearance_title))
        showModes()
    }

    /** A row per mode (Origin, in ThemeMode's order), the chosen one checked. */
    private fun showModes() {
        val rows = (ScreenAccessor(13).apply(this) as SettingsState).view as LinearLayout
        rows.removeAllViews()
        val chosen = ThemeMode.chosen()
        for (origin in Origin.values()) {
            val item = FunctionMapper(screen, 2).apply(AppearanceOption(origin, origin.ordinal == chosen.ordinal)) as CacheKey
            rows.addView(RadioButton(this).apply {
                text = item.name
                isChecked = item.flag
                setPadding(0, 24, 0, 24)
                setOnClickListener { choose(ThemeMode.values()[(ScreenAccessor(14).apply(item) as Origin).ordinal]) }
            })
        }
    }

    private fun choose(mode: ThemeMode) {
        App.instance.preferenceStore.putString(ThemeMode.KEY, mode.name)
        setThemeMode(mode)
        showModes()
    }
}

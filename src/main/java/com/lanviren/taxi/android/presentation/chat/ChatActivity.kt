/*
 * Shows an order's chat. `onCreate` styles the send button from the theme, swaps in the localized
 * input hint when one exists, builds the presenter for the intent's "orderId" and starts it, and
 * `onDestroy` stops it before the activity goes. The three view lazies use
 * `LazyThreadSafetyMode.NONE`, so they must be read from one thread, the main one.
 */
package com.lanviren.taxi.android.presentation.chat

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton

import androidx.core.graphics.drawable.DrawableCompat

import base.BaseActivity

import app.model.Card
import app.startup.App
import app.strings.LocalizedStrings

import chat.ChatPresenter

import chatcontract.ChatContract

import chatinit.ChatInitializer

import locator.Components
import locator.ServiceLocator

import com.lanviren.taxi.android.R

import theme.ThemeHolder

import uiutils.ActivityUtils

class ChatActivity : BaseActivity(), ChatContract {

    /**
     * With no synchronization, concurrent first reads could run the initializer twice.
     */
    @JvmField val inputLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, ChatInitializer(this, 0))

    @JvmField val messagesLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, ChatInitializer(this, 1))

    @JvmField val sendLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, ChatInitializer(this, 2))

    /** The chat of the order named by the intent's "orderId". */
    lateinit var presenter: ChatPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_chat)

        with(ThemeHolder.of(this)) {
            // `!!` throws if the layout lacks `chat_send`.
            findViewById<ImageButton>(R.id.chat_send)!!.apply {
                // Round background in the palette color, icon tinted with the accent color.
                background = GradientDrawable()
                    .apply {
                        shape = GradientDrawable.OVAL
                        setColor(palette().color(2))
                    }
                // `mutate()` gives this button its own drawable state, so the tint does not spread
                // to other drawables loaded from the same resource.
                DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), accentColor())
            }
        }
        // the message field's hint in the app's language where it has its text (the service locator's), else the resource
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) findViewById<EditText>(R.id.chat_input)!!.hint = texts.getWriteMessage()
        // Assigned before `start()`; reading the lateinit field earlier throws
        // `UninitializedPropertyAccessException`.
        presenter = ChatPresenter(this, this, App.instance.growthSession, Card.of(intent.getStringExtra("orderId")))
        presenter.start()
    }

    override fun onDestroy() {
        // The presenter is stopped before `super.onDestroy()` tears the activity down.
        presenter.stop()
        super.onDestroy()
    }
}

package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import app.browser.UrlOutcome
import app.config.ActionSupplier
import app.datastore.LazyDependencyFactory
import app.rx.MainSchedulers
import app.signup.ScreenController
import app.signup.StateCommandHandler
import app.startup.App
import app.sync.NamedBytes
import app.webview.UrlEvent
import app.webview.UrlEventType

import base.BaseActivity

import browser.Browser
import browser.WebBrowserController

import com.lanviren.taxi.android.R

import io.reactivex.rxjava3.disposables.Disposable

import transition.TransitionType

import uiutils.ActivityUtils

/** The in-app web browser screen: the page its screen (ActionSupplier 20) posts (POST_URL), which WebBrowserController shows; its links go to the screen. */
open class WebBrowserActivity : BaseActivity() {
    @JvmField val controller: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LazyDependencyFactory(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_web_browser)
        val screen = hostedScreen ?: return
        (screen.options[UrlOutcome.POST_URL] as NamedBytes?)?.let { (controller.value as WebBrowserController).show(it) }
        // A link tapped in the page goes to the screen (OPEN_URL); it answers with the browser's link or the page's next one.
        findViewById<WebView>(R.id.web_browser_page)!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                (screen as StateCommandHandler).onEvent(UrlEvent(UrlEventType.OPEN_URL, url))
                return true
            }
        }
        screen.disposables.add(screen.commandStream.observeOn(MainSchedulers.mainThread).subscribe { shown ->
            val (outcome, value) = shown as Array<*>
            if (outcome == UrlOutcome.OPEN_URL_EXTERNAL) Browser.open(this, value as String)
            else if (outcome == UrlOutcome.POST_URL) (controller.value as WebBrowserController).show(value as NamedBytes)
        })
        screen.start()
    }

    companion object {
        /** Opens the page in the app's web screen (ActionSupplier 20), a child screen of the given one. */
        @JvmStatic
        fun open(parent: ScreenController<*>, url: String): Disposable {
            val dependencies = App.instance.appComponent.messagingComponent.dependencies()
            return dependencies.open(parent, ActionSupplier(20, dependencies, NamedBytes(url, null))) { id ->
                dependencies.activityRouter.open(WebBrowserActivity::class.java, id as Int, TransitionType.FROM_BOTTOM)
            }.subscribe()
        }
    }
}

package com.lanviren.taxi.android.presentation.view

import android.os.Bundle

import app.browser.UrlOutcome
import app.config.ActionSupplier
import app.datastore.LazyDependencyFactory
import app.signup.ScreenController
import app.startup.App
import app.sync.NamedBytes

import base.BaseActivity

import browser.WebBrowserController

import com.lanviren.taxi.android.R

import io.reactivex.rxjava3.disposables.Disposable

import transition.TransitionType

import uiutils.ActivityUtils

/** The in-app web browser screen: the page its screen (ActionSupplier 20) posts (POST_URL), which WebBrowserController shows. */
open class WebBrowserActivity : BaseActivity() {
    @JvmField val controller: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, LazyDependencyFactory(this, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_web_browser)
        val screen = hostedScreen ?: return
        (screen.options[UrlOutcome.POST_URL] as NamedBytes?)?.let { (controller.value as WebBrowserController).show(it) }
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

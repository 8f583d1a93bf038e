package com.lanviren.taxi.android.presentation.view

import base.BaseActivity

/** The in-app web browser screen; WebBrowserController drives it. */
open class WebBrowserActivity : BaseActivity()

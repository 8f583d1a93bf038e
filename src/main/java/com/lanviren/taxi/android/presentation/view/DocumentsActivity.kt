package com.lanviren.taxi.android.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import app.progress.ProgressView
import app.ui.listener.DocumentsScreen
import app.widget.ProgressViewBase

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.FenvibexSheet
import db.PaymentCard

import uiutils.ActivityUtils

import widget.SettingsState

/** The passenger's documents: title, message, the document list, an action and a progress view (ScreenAccessor kinds 6 to 10). */
open class DocumentsActivity : BaseActivity(), DocumentsScreen {
    @JvmField val titleLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.documents_title) }
    @JvmField val messageLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.documents_message) }
    @JvmField val listLazy: Lazy<SettingsState> = lazy(LazyThreadSafetyMode.NONE) { SettingsState(this, R.id.documents_list) }
    @JvmField val actionLazy: Lazy<PaymentCard> = lazy(LazyThreadSafetyMode.NONE) { PaymentCard(this, R.id.documents_action) }
    @JvmField val progressLazy: Lazy<ProgressView> = lazy(LazyThreadSafetyMode.NONE) { Progress(this, R.id.documents_progress) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_documents)
    }

    /** The progress view of the screen, found by id. */
    private class Progress(activity: Activity, viewId: Int) : ProgressViewBase<View>(activity, viewId), ProgressView
}

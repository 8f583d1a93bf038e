package com.lanviren.taxi.android.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.account.AccountScreen
import app.command.PresenterEvent
import app.event.DocumentContentContainer
import app.event.DocumentEvent
import app.event.OpenEvent
import app.presentation.bindings.ScreenAccessor
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import app.ui.listener.DocumentRow
import app.upload.UploadRequest

import app.progress.ProgressView
import app.ui.listener.DocumentsScreen
import app.widget.ProgressViewBase

import base.BaseActivity

import com.lanviren.taxi.android.R

import db.FenvibexSheet
import db.PaymentCard

import documents.DocumentData

import locator.Components
import locator.ServiceLocator

import uiutils.ActivityUtils

import widget.SettingsState

/** The passenger's documents: title, message, the document list, an action and a progress view (ScreenAccessor kinds 6 to 10). */
open class DocumentsActivity : BaseActivity(), DocumentsScreen {
    @JvmField val titleLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.documents_title) }
    @JvmField val messageLazy: Lazy<FenvibexSheet> = lazy(LazyThreadSafetyMode.NONE) { FenvibexSheet(this, R.id.documents_message) }
    @JvmField val listLazy: Lazy<SettingsState> = lazy(LazyThreadSafetyMode.NONE) { SettingsState(this, R.id.documents_list) }
    @JvmField val actionLazy: Lazy<PaymentCard> = lazy(LazyThreadSafetyMode.NONE) { PaymentCard(this, R.id.documents_action) }
    @JvmField val progressLazy: Lazy<ProgressView> = lazy(LazyThreadSafetyMode.NONE) { Progress(this, R.id.documents_progress) }

    /**
     * The documents screen the profile opened (AccountScreen): its title, the server's documents as rows of its list (a DocumentRow
     * each, ScreenAccessor 11), the progress until they come; a tapped document's image options show as its action, whose
     * document photo opens the image screen and whose Document opens the document's form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_documents)
        val screen = hostedScreen as? AccountScreen ?: return
        (ScreenAccessor(6).apply(this) as FenvibexSheet).setText(resources.getStringArray(R.array.profile_items)[1])
        val progress = (ScreenAccessor(10).apply(this) as ProgressViewBase<*>).view
        val action = (ScreenAccessor(9).apply(this) as PaymentCard).view as ViewGroup
        screen.disposables.add(screen.commandStream.observeOn(MainSchedulers.mainThread).subscribe { command ->
            when (command[0]) {
                PresenterEvent.SHOW_DOCUMENTS -> {
                    progress.visibility = View.GONE
                    val list = (ScreenAccessor(8).apply(this) as SettingsState).view as ViewGroup
                    list.removeAllViews()
                    (command[1] as List<*>).forEach { upload ->
                        val document = screen.documents[(upload as UploadRequest).option.key]!!
                        val row = ScreenAccessor(11).apply(DocumentData(document.key, document.title)) as DocumentRow
                        list.addView(TextView(this).apply {
                            text = row.data.title
                            val image = DocumentContentContainer(document.key, document.image)
                            setOnClickListener { screen.handleEvent(OpenEvent(DocumentEvent.EDIT_IMAGE, image)) }
                        })
                    }
                }
                PresenterEvent.SHOW_EDIT_IMAGE_OPTIONS -> {
                    val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
                    action.removeAllViews()
                    action.addView(TextView(this).apply {
                        text = texts.documentImageTitle()
                        setOnClickListener { screen.handleEvent(OpenEvent(DocumentEvent.SHOW_DOCUMENT_IMAGE, null)) }
                    })
                    action.addView(TextView(this).apply {
                        text = texts.getScreenName()
                        setOnClickListener { screen.editDocument() }
                    })
                }
            }
        })
        screen.onBind()
        screen.onStart()
    }

    /** The progress view of the screen, found by id. */
    private class Progress(activity: Activity, viewId: Int) : ProgressViewBase<View>(activity, viewId), ProgressView
}

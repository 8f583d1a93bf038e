package com.lanviren.taxi.android.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import app.account.AccountScreen
import app.command.PresenterEvent
import app.event.DocumentContentContainer
import app.event.DocumentEvent
import app.event.OpenEvent
import app.media.ImageStream
import app.presentation.bindings.ScreenAccessor
import app.rx.MainSchedulers
import app.signup.ImageSource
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

import java.io.File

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
        photo = savedInstanceState?.getString("photo")?.let { File(it) }
        ActivityUtils.setLayout(this, R.layout.activity_documents)
        val screen = hostedScreen as? AccountScreen ?: return
        (ScreenAccessor(6).apply(this) as FenvibexSheet).setText(resources.getStringArray(R.array.profile_items)[1])
        val progress = (ScreenAccessor(10).apply(this) as ProgressViewBase<*>).view
        val action = (ScreenAccessor(9).apply(this) as PaymentCard).view as ViewGroup
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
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
                            // the document as kept when tapped (its photo may have changed since)
                            setOnClickListener { screen.handleEvent(OpenEvent(DocumentEvent.EDIT_IMAGE, DocumentContentContainer(document.key,
                                screen.documents[document.key]!!.image))) }
                        })
                    }
                }
                // a photo taken or picked (after the permission: OBTAIN_IMAGE), or why not and the app's settings
                PresenterEvent.SHOW_OBTAIN_IMAGE_OPTIONS -> options(action, texts.takePhoto() to OpenEvent(DocumentEvent.OBTAIN_IMAGE, ImageSource.CAMERA),
                    texts.choosePhoto() to OpenEvent(DocumentEvent.OBTAIN_IMAGE, ImageSource.GALLERY))
                PresenterEvent.OBTAIN_IMAGE -> {
                    action.removeAllViews()
                    if (command[1] != ImageSource.CAMERA) gallery.launch("image/*")
                    else camera.launch(FileProvider.getUriForFile(this, "$packageName.fileprovider",
                        File(File(cacheDir, "photos").apply { mkdirs() }, "TMP_PHOTO_${System.currentTimeMillis()}.jpg").also { photo = it }))
                }
                PresenterEvent.SHOW_PERMISSION_DECLINED -> options(action, texts.permissionTitle() to null,
                    (if (command[1] == ImageSource.CAMERA) texts.cameraPermissionMessage() else texts.galleryPermissionMessage()) to null,
                    texts.settingsTitle() to OpenEvent(DocumentEvent.GOTO_APP_SETTINGS, null))
                PresenterEvent.SHOW_EDIT_IMAGE_OPTIONS -> {
                    action.removeAllViews()
                    val image = screen.documents[screen.documentCode]!!.image
                    // its photo shown only where it has one (the image screen opens the photo's address)
                    if (image != null) action.addView(TextView(this).apply {
                        text = texts.documentImageTitle()
                        setOnClickListener { screen.handleEvent(OpenEvent(DocumentEvent.SHOW_DOCUMENT_IMAGE, null)) }
                    })
                    action.addView(TextView(this).apply {
                        text = texts.getScreenName()
                        setOnClickListener { screen.editDocument() }
                    })
                    // the document's photo added or changed (SET_IMAGE: camera or gallery), or removed
                    options(action, (if (image == null) texts.addPhoto() else texts.changePhoto()) to
                        OpenEvent(DocumentEvent.SET_IMAGE, DocumentContentContainer(screen.documentCode, image)), clear = false)
                    if (image != null) options(action, texts.removePhoto() to OpenEvent(DocumentEvent.DELETE_DOCUMENT, null), clear = false)
                }
            }
        })
        screen.onBind()
        screen.onStart()
    }

    /** Shows the options in the action area (after those there unless clear): a text each, a tapped one sends its event (a text alone, none). */
    private fun options(action: ViewGroup, vararg options: Pair<String, OpenEvent?>, clear: Boolean = true) {
        if (clear) action.removeAllViews()
        options.forEach { (label, event) -> action.addView(TextView(this).apply {
            text = label
            if (event != null) setOnClickListener {
                if (event.type == DocumentEvent.DELETE_DOCUMENT) action.removeAllViews()
                (hostedScreen as AccountScreen).handleEvent(event)
            }
        }) }
    }

    /** The camera's photo goes to a file of the app's (TMP_PHOTO_, under the cache's photos, shared through its file provider), read from there. */
    private var photo: File? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photo?.let { outState.putString("photo", it.path) }
    }

    private val camera = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken == true) setImage(photo!!.inputStream())
        photo?.delete() // read and sent
    }
    private val gallery = registerForActivityResult(ActivityResultContracts.GetContent()) { picked -> if (picked != null) setImage(contentResolver.openInputStream(picked)!!) }

    /** The image taken or picked is the document's photo (SET_DOCUMENT_IMAGE); none when the camera or gallery was left without one. */
    private fun setImage(image: java.io.InputStream) = (hostedScreen as AccountScreen).handleEvent(OpenEvent(DocumentEvent.SET_DOCUMENT_IMAGE, ImageStream(image)))

    /** The progress view of the screen, found by id. */
    private class Progress(activity: Activity, viewId: Int) : ProgressViewBase<View>(activity, viewId), ProgressView
}

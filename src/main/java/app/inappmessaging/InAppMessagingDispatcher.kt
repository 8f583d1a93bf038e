/*
 * Routes many unrelated callback interfaces through one class: each instance holds a target object
 * and an integer kind, and every interface method casts the target to the type that method
 * expects. The apply, decode, bind and test methods switch on kind to pick a branch. Instances can
 * also be built inline, as the kind 10 branch wraps its options in a kind 11 instance. The
 * Firebase display path copies and validates an incoming in-app message, stores it with its
 * callbacks in a shared pending map keyed by the current time, then either shows it at once or
 * queues a network-bound WorkManager job for its image. The instance keeps no state besides its
 * two constructor values, and a target of the wrong type makes the cast throw ClassCastException.
 */
package app.inappmessaging

import B5.o_2

import D.J_2
import cameracore.ImageReaderProxy
import app.stream.BaseCombiner as Y_2

import F5.m_2


import factory.ResultMapper

import viewholders.DetailsViewHolder
import viewholders.ReasonViewHolder
import viewholders.SubtitleTextView
import viewholders.TitleTextView

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.components.Decoder
import app.container.ComponentSource

import camerainternal.CameraControlImpl

import futureadapter.Completer
import futureadapter.FutureResolver

import binding.BoundView
import binding.ItemBinder

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.inappmessaging.model.MessageType
import com.lanviren.taxi.android.presentation.auth.AuthActivity
import com.lanviren.taxi.android.service.InAppMessagesChecker

import copying.InAppMessageCopier

import entities.Offer
import entities.OfferStatus
import entities.Request
import entities.ScreenState

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors

import operations.ResultFunction

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import r5.p_2

import w.a0_2

import errors.ErrorTypes

import model.ListResponse
import model.PaymentType as PaymentMethodType
import apimodel.RequestParams

/**
 * Shared callback implementation; [kind] selects which behaviour runs against [target].
 */
class InAppMessagingDispatcher(val target: Any, val kind: Int) : Function<Any, Any>, Predicate<Any>, Consumer<Any>, Decoder, FirebaseInAppMessagingDisplay, ItemBinder, FutureResolver, Observer<Any>, J_2, OnFailureListener {

    /**
     * Wraps IME-committed content as a ContentInfoCompat and offers it to the target View,
     * returning true only when performReceiveContent reports that nothing was left unconsumed.
     */
    fun a(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        var handled = false
        // On API 25 and above, bit 0 of flags makes the method request permission first. If that
        // request throws, the method logs it and returns false without delivering anything.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return handled
            }
            val parcelable = inputContentInfo.unwrap() as Parcelable
            // A new Bundle is made, or a copy of the caller's, so the caller's own Bundle is never
            // changed when the unwrapped info is added.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description = inputContentInfo.description
        val info = inputContentInfo
        val clip = ClipData(description, ClipData.Item(info.contentUri))
        val builder: ContentInfoCompat.Builder
        if (sdkInt >= 31) {
            builder = ContentInfoCompat.Builder(clip, 2)
        } else {
            val compatBuilder = ContentInfoCompat.Builder(clip, 2)
            builder = compatBuilder
            compatBuilder.setClip(clip)
            compatBuilder.setSource(2)
        }
        builder.setLinkUri(info.linkUri)
        builder.setExtras(extras)
        val payload = builder.build()
        // performReceiveContent returns the part of the payload that no receiver consumed, so null
        // means the whole payload was taken.
        if (ViewCompat.performReceiveContent(target as View, payload) == null) {
            handled = true
        }
        return handled
    }

    /**
     * Shows a triggered message through the target's c field when that field is non-null;
     * otherwise the event is dropped. The second argument is built from seven fields of the
     * target's a field plus the message and the event's b value.
     */
    override fun accept(o: Any) {
        val triggered = o as m_2
        val inAppMessaging = target as p_2
        val display = inAppMessaging.c
        if (display != null) {
            val message = triggered.a
            val factory = inAppMessaging.a
            display.displayMessage(
                message,
                o_2(factory.a, factory.b, factory.c, factory.d, factory.e, factory.f, factory.g, message, triggered.b)
            )
        }
    }

    /**
     * Each kind maps its input to a differently typed result, so callers must pair the kind with
     * the matching target and input types.
     */
    override fun apply(o: Any): Any {
        val b1 = target
        when (kind) {
            0 -> {
                // A null item list is treated as empty, so the result is then Optional.of(an empty
                // list) rather than an empty Optional.
                val items = (o as ListResponse).items
                return Optional.of(
                    (items ?: Collections.emptyList<Any>()).stream()
                        .map(b1 as listitems.ListItemConverter)
                        .collect(Collectors.toList())
                )
            }

            1 -> {
                val loader = b1 as CombinedSource
                // Ignores the input and emits a single empty Optional; the StateAction runs
                // against the loader only after that emission completes.
                return Observable.just(Optional.empty<Any>()).doOnComplete(app.instrument.StateAction(loader, 0))
            }

            2 -> {
                val error = o as Throwable
                val searchStopped = app.order2.OrderStatePresenter.SENTINEL_ERROR
                val search: Y_2 = b1 as app.order2.OrderStatePresenter
                // Identity comparison: only the presenter's own SENTINEL_ERROR instance skips
                // logging, along with errors that ErrorTypes marks as ignored. Every other error
                // is logged before the stream falls back.
                if (error !== searchStopped) {
                    if (!ErrorTypes.isIgnored(error)) {
                        (search.tracker as app.logging.EventTracker)
                            .error("Search drivers has failed", error)
                    }
                }
                // Always recovers with one Pair of nulls, and the tracking action gets both the
                // presenter and the original error once that value has been emitted.
                return Observable.just(androidx.core.util.Pair(null, null)).doOnComplete(app.tracking.TaskAction(19, search, error))
            }

            8 -> {
                val th = o as Throwable
                val loader: Y_2 = b1 as CombinedSource
                val type = ErrorTypes.typeOf(th)
                val logger = loader.tracker as app.logging.EventTracker
                // An error classified as type 1 is logged at DEBUG, type 4 is not logged at all,
                // and every other type is logged as an error. For example, type 4 falls through
                // both checks, so only the fallback Optional and ResultFunction(4, 1, loader)
                // follow.
                if (type == 1) {
                    logger.log(
                        app.severity.Level.DEBUG,
                        th,
                        "Region info future (request message) have canceled"
                    )
                } else if (type != 4) {
                    logger.error("Error on receiving region info", th)
                }
                return Observable.just(Optional.empty<Any>())
                    .doOnComplete(ResultFunction(type, 1, loader))
            }

            10 -> {
                val options = o as cache.CacheEntry
                val presenter = b1 as app.payment.methods.CreditCardPresenter
                val methods = options.types as List<*>
                // Without credit-card support the options are emitted once. With it, the options
                // are emitted first, and then each card update is mapped through CardFunction(4)
                // and replaced by the same options through a kind 11 instance. Each card change
                // therefore re-emits the unchanged CacheEntry.
                if (methods.contains(PaymentMethodType.CREDIT_CARD)) {
                    val cardUpdates = (presenter.paymentCards.cardSource as remote.CardStore).updates
                        .map(cards.CardFunction(4))
                        .map(InAppMessagingDispatcher(options, 11))
                    return Observable.concat(Observable.just(options), cardUpdates)
                }
                return Observable.just(options)
            }

            11 -> {
                // Returns the captured entry and ignores the mapped value entirely.
                return b1 as cache.CacheEntry
            }

            12 -> {
                val ready = o as Boolean
                val presenter = b1 as app.payment.methods.PaymentMethodsPresenter
                // When ready is true the Completable finishes at once; otherwise the payment
                // router shows a screen from supplier 16, with results handled by ResultHandler
                // 13.
                if (ready) {
                    return CompletableEmpty.INSTANCE
                }
                val router = presenter.paymentRouter
                return router.show(presenter, factory.ScreenFactorySupplier(router, 16), factory.ResultHandler(router, 13))
            }

            20 -> {
                val state = o as itemstates.ItemState
                val handler = b1 as handlers.ItemHandler
                val selected = state.selected
                val actions = handler.actions
                // A selected item runs TaskAction 4 with the whole state, while an unselected one
                // runs TaskAction 5 with only its id.
                if (selected) {
                    val task = app.tracking.TaskAction(4, actions, state)
                    return CompletableFromAction(task)
                }
                val task = app.tracking.TaskAction(5, actions, state.id)
                return Completable.fromAction(task)
            }

            21 -> {
                val item = o as itemstates.OfferItem
                val handler = b1 as handlers.OfferHandler
                val inactive = (item.offer as Offer).status != OfferStatus.ACTIVE
                val actions = handler.actions
                val offer = item.offer as Offer
                // An offer takes action 1 when it is not ACTIVE, when it is limited and has no
                // uses left, or when its code is empty. For example, limit 3 with 3 used gives 3 -
                // 3 = 0, which is at most 0, so action 1 runs; limit 3 with 1 used on an active
                // offer with a code runs action 0.
                if (inactive
                    || offer.limited && offer.limit - offer.used.toInt() <= 0
                    || app.util.Strings.isEmpty((item.offer as Offer).code)
                ) {
                    return Completable.fromAction(operations.OfferAction(actions, item, 1))
                } else {
                    return CompletableFromAction(operations.OfferAction(actions, item, 0))
                }
            }

            22 -> {
                val params = o as RequestParams
                val client = (b1 as handlers.RequestHandler).client
                // The params are converted into the request payload before sending, and the
                // response is mapped through ResultMapper(21).
                val payload = util.Converters.toPayload(params)
                val request = Request()
                request.payload = payload
                return client.service.api.send(request).map(ResultMapper(21))
            }

            23 -> {
                val orderId = o as String
                val cache = (b1 as app.passenger.events.ProfileStore).cache
                val entries = cache.items
                // computeIfAbsent creates the Observable only on the first request for an orderId.
                // Later calls with the same id reuse the cached Observable instead of loading
                // again.
                return (entries.computeIfAbsent(orderId, caching.CacheLoader(0, cache, orderId)) as Observable<Any>)
                    .map(ResultMapper(28))
            }

            else -> {
                val presenter = b1 as screens.ListScreenPresenter
                val list = (presenter.state as ScreenState).entries
                // A null entries list yields an empty list, so callers never receive null.
                return list ?: Collections.emptyList<Any>()
            }
        }
    }

    /**
     * Kind 5 builds through the FirebaseInAppMessagingRegistrar target, and every other kind goes
     * to the display registrar.
     */
    override fun decode(container: ComponentSource): Any {
        when (kind) {
            5 -> {
                return FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
            }

            else -> {
                return FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, container)
            }
        }
    }

    /**
     * Fills a row view from its model according to kind: 14 for a plain row, 25 for a reason row,
     * and any other kind for a details row.
     */
    override fun bind(o: Any, view: BoundView) {
        when (kind) {
            14 -> {
                val model = o as rows.RowModel
                val rowView = view as rows.RowView
                val binder: bindingbase.BaseBinder = target as binders.ListBinder
                val holder = rowView as viewholders.RowViewHolder

                val displayStringList = holder.display
                val text = model.text
                textdisplay.DisplayText.show(
                    binder.formatter,
                    text,
                    displayStringList
                )

                val checkedList = holder.checked
                checkedList.setText(model.value)

                val errorList = holder.errorView
                val error = model.error
                errorList.setText(error)
                // The error view is shown only when the model carries a non-null error, and hidden
                // otherwise.
                errorList.setVisible(error != null)
            }
            25 -> {
                val item = o as reasons.ReasonItem
                val reasonView = view as reasons.ReasonView
                val binder: bindingbase.BaseBinder = target as binders.ListBinder
                val holder = reasonView as ReasonViewHolder
                val label = holder.label
                val category = item.type
                val labels = binder.strings.get()

                // Maps enum positions 0 through 9 to the ten label getters. Any later constant
                // shows its toString() instead, so a new enum value still displays something.
                val value = when (category.ordinal) {
                    0 -> labels.firstReasonLabel()
                    1 -> labels.secondReasonLabel()
                    2 -> labels.thirdReasonLabel()
                    3 -> labels.fourthReasonLabel()
                    4 -> labels.fifthReasonLabel()
                    5 -> labels.sixthReasonLabel()
                    6 -> labels.seventhReasonLabel()
                    7 -> labels.eighthReasonLabel()
                    8 -> labels.ninthReasonLabel()
                    9 -> labels.tenthReasonLabel()
                    else -> category.toString()
                }
                label.setText(value)

                // The check mark follows the item's selected flag on every bind, so a recycled
                // holder does not keep stale state.
                holder.checkMark.setVisible(item.selected)
            }
            else -> {
                val model = o as details.DetailsModel
                val detailsView = view as details.DetailsView
                val binder: bindingbase.BaseBinder = target as details.DetailsBinder
                val holder = detailsView as DetailsViewHolder
                val displayField = holder.display.value as widgets.DisplayField

                val text = model.text
                textdisplay.DisplayText.show(binder.formatter, text, displayField)

                val titleLazy = holder.title
                val titleView: widgets.TextWidget = titleLazy.value as TitleTextView
                titleView.setText(model.title)

                (titleLazy.value as TitleTextView).setNote(model.note)

                val subtitleView: widgets.TextWidget = holder.subtitle.value as SubtitleTextView
                subtitleView.setText(model.subtitle)
            }
        }
    }

    /**
     * Copies the incoming message by type, checks its required fields, and then shows it directly
     * or waits for its image. A null incoming message, or a null type, leaves message null and
     * ends at the report call.
     */
    override fun displayMessage(incomingInAppMessage: F5.h_2, callbacks: r5.s_2) {
        val activity = target as base.PassengerRideScreenBase

        val logger = inappmessages.InAppMessages.logger

        var message: F5.h_2? = null
        if (incomingInAppMessage != null) {
            when (incomingInAppMessage.a) {
                MessageType.CARD -> {
                    val card = incomingInAppMessage as F5.e_2
                    val title = InAppMessageCopier.copyText(card.e)
                    val bldr = H6.o_2()
                    bldr.f = title
                    bldr.e = InAppMessageCopier.copyText(card.d)
                    bldr.d = InAppMessageCopier.copyAction(card.g)
                    bldr.g = InAppMessageCopier.copyAction(card.h)
                    bldr.a = InAppMessageCopier.copyColor(card.f)
                    bldr.c = InAppMessageCopier.copyImage(card.j)
                    bldr.b = InAppMessageCopier.copyImage(card.i)
                    message = bldr.b(InAppMessageCopier.copyMetadata(card.b), InAppMessageCopier.copyData(card.c))
                }
                MessageType.MODAL -> {
                    val modal = incomingInAppMessage as F5.i

                    val title = InAppMessageCopier.copyText(modal.d)
                    val body = InAppMessageCopier.copyText(modal.e)
                    val bg = InAppMessageCopier.copyColor(modal.h)
                    val action = InAppMessageCopier.copyAction(modal.g)
                    val image = InAppMessageCopier.copyImage(modal.f)
                    val metadata = InAppMessageCopier.copyMetadata(modal.b)
                    val plr = InAppMessageCopier.copyData(modal.c)
                    // Checks run in order, so a modal with no title fails on the title even if its
                    // background color is also missing. An action is allowed only when it is null
                    // or has a non-null button.
                    if (title == null) {
                        throw IllegalArgumentException("Modal model must have a title")
                    } else if (action != null && action.b == null) {
                        throw IllegalArgumentException("Modal model action must be null or have a button")
                    } else if (TextUtils.isEmpty(bg)) {
                        throw IllegalArgumentException("Modal model must have a background color")
                    }

                    message = F5.i(metadata, title, body, image, action, bg, plr)

                }
                MessageType.IMAGE_ONLY -> {
                    val image = incomingInAppMessage as F5.g_2
                    val action = InAppMessageCopier.copyAction(image.e)
                    val img = InAppMessageCopier.copyImage(image.d)
                    val metadata = InAppMessageCopier.copyMetadata(image.b)
                    val plr = InAppMessageCopier.copyData(image.c)
                    // An image-only message is rejected without image data, while its action may
                    // stay null.
                    if (img == null) {
                        throw IllegalArgumentException("ImageOnly model must have image data")
                    }
                    val imageOnly = F5.g_2(metadata, MessageType.IMAGE_ONLY, plr)
                    imageOnly.d = img
                    imageOnly.e = action
                    message = imageOnly
                }
                MessageType.BANNER -> {
                    val banner = incomingInAppMessage as F5.c_2
                    val title = InAppMessageCopier.copyText(banner.d)
                    val body = InAppMessageCopier.copyText(banner.e)
                    val action = InAppMessageCopier.copyAction(banner.g)
                    val image = InAppMessageCopier.copyImage(banner.f)
                    val bgColor = InAppMessageCopier.copyColor(banner.h)
                    val metadata = InAppMessageCopier.copyMetadata(banner.b)
                    val plr = InAppMessageCopier.copyData(banner.c)

                    // A banner needs both a title and a non-empty background color; body, image
                    // and action may be null.
                    if (title == null) {
                        throw IllegalArgumentException("Banner model must have a title")
                    } else if (TextUtils.isEmpty(bgColor)) {
                        throw IllegalArgumentException("Banner model must have a background color")
                    }
                    message = F5.c_2(metadata, title, body, image, action, bgColor, plr)

                }
                MessageType.UNSUPPORTED -> {
                    val metadata = InAppMessageCopier.copyMetadata(incomingInAppMessage.b)
                    val type = MessageType.UNSUPPORTED
                    val plr = InAppMessageCopier.copyData(incomingInAppMessage.c)
                    // Unsupported messages keep only their metadata and data, so they later
                    // resolve to no image URL and are displayed directly.
                    message = F5.j_2(metadata, type, plr)
                }
                null -> message = null
            }
        }
        val ctx = activity.getApplicationContext()
        if (message?.a != null) {
            // The same millisecond timestamp is stored as the key in the pending map and passed to
            // the work request as MESSAGE_KEY, which links the two.
            val key = System.currentTimeMillis()
            inappmessages.InAppMessages.pending.put(key, Pair(message, callbacks))
            // Configuration orientation 2 is ORIENTATION_LANDSCAPE. It decides which card image is
            // preferred: the smaller image in landscape, the larger in portrait.
            val isLandscape = ctx.getResources().getConfiguration().orientation == 2
            val imgUrl = when (message.a) {
                MessageType.CARD -> {
                    val card = message as F5.e_2
                    val largeImg = card.i
                    val smallImg = card.j
                    var img = if (isLandscape) smallImg else largeImg
                    // Fall back to the image for the other orientation when the preferred one has no URL
                    if (img == null || img.a.isNullOrBlank()) {
                        img = if (isLandscape) largeImg else smallImg
                    }
                    img
                }
                MessageType.IMAGE_ONLY -> (message as F5.g_2).d
                MessageType.MODAL -> (message as F5.i).f
                MessageType.BANNER -> (message as F5.c_2).f
                else -> null
            }
            val imgInfo = imgUrl?.a
            // With no image URL the message is displayed immediately with its callbacks on this
            // activity. Otherwise display waits on the image job, and the entry stays in the
            // pending map.
            if (imgInfo.isNullOrBlank()) {
                val os = arrayOf<Any?>(message)
                logger.info("Continue displaying in app message: {}", *os)
                val display =
                    K4.h_2.c().b(t5.d_2::class.java) as t5.d_2
                display.w = message
                display.X = callbacks
                display.d(activity)
            } else {
                val manager = androidx.work.WorkManager.getInstance(ctx)
                val inputValues = HashMap<String, Any>()
                inputValues["MESSAGE_KEY"] = key
                inputValues["MESSAGE_IMAGE_KEY"] = imgInfo
                val inputData = androidx.work.Data.Builder().putAll(inputValues).build()
                // Retries back off exponentially from 20 seconds (WorkManager keeps the delay
                // between 10 s and 5 h). The work needs a connected network.
                val request = androidx.work.OneTimeWorkRequest.Builder(InAppMessagesChecker.ImageChecker::class.java)
                    .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 20L, TimeUnit.SECONDS)
                    .setInputData(inputData)
                    .setConstraints(androidx.work.Constraints.Builder()
                        .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build())
                    .build()
                manager.enqueue(request)
            }
        } else {
            // Reached when the copy produced no message or no type, so nothing is queued or shown.
            inappmessages.InAppMessages.report("Message type is null", message, 0L)
        }
    }

    /**
     * Mirrors each observed value into the target LiveData. setValue must run on the main thread,
     * as LiveData requires.
     */
    override fun onChanged(value: Any) {
        val target = target as MutableLiveData<Any>
        target.setValue(value)
    }

    /**
     * Hands the newest available image to the control's c.c. acquireLatestImage returns null when
     * no image is ready, and an IllegalStateException thrown by the reader is logged and the frame
     * skipped.
     */
    override fun l(imageReader: ImageReaderProxy)  {
        val control = target as a0_2

        try {
            val image = imageReader.acquireLatestImage()
            if (image != null) {
                control.c.c(image)
            }
        } catch (ise: IllegalStateException) {
            Log.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + ise.message)
        }
    }

    /**
     * Phone Number Hint failures are only logged as a warning on the activity's logger; no retry
     * or fallback runs here.
     */
    override fun onFailure(exception: Exception) {
        val defaultCode = AuthActivity.defaultCode
        val activity: base.PassengerRideScreenBase = target as AuthActivity

        activity.logger.warn("Phone Number Hint failed", exception)
    }

    /**
     * Kind 3 passes only pairs whose first value equals the filter's selected id. Every other kind
     * passes pairs equal to the target pair, using Pair.equals on both members.
     */
    override fun test(o: Any): Boolean {
        val pair = o as androidx.core.util.Pair<*, *>
        when (kind) {
            3 -> {
                val source: selection.SelectionSource = target as selection.SelectionFilter
                return ((pair.first as Int) == source.selectedId())
            }

            else -> {
                val other = target as androidx.core.util.Pair<*, *>
                return pair.equals(other)
            }
        }
    }

    /**
     * Queues the session update on the camera's executor rather than running it on the caller's
     * thread, and returns a fixed string label at once, before the task runs.
     */
    override fun initialize(completer: Completer): Any {
        val camera = target as CameraControlImpl
        val task = m2.j_2(11, camera, completer)
        camera.cameraExecutor.execute(task)
        return "updateSessionConfigAsync"
    }
}

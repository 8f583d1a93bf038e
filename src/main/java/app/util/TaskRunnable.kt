/*
 * Dispatches one of many small, unrelated jobs from a single Runnable: text indexing, checkout
 * route resets and prompts, onboarding, billing history queries, analytics upload, camera capture
 * listener bookkeeping, surface release and progress-task results. The creator packs an int
 * selector and two untyped slots; run() casts payload and extra to the types that branch expects
 * and does the work on whatever thread executes it. Several branches wrap their work in
 * ErrorHandler guards so failures are reported rather than thrown. The secondary constructor fixes
 * the selector for the use-case-inactive branch.
 */
package app.util

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.view.Surface
import futures.ResultFuture as ListenableResult
import app.billing.BillingBridge
import app.booking.filter.OrderStream
import app.callbacks.ForwardingConsumer
import app.camerax.CaptureListener
import app.camerax.UseCaseInfo
import app.capture.CameraControl
import app.capture.CameraSession
import app.capture.ResultListener
import app.capture.ResultListenerSet
import app.cards.CardFields
import app.chaining.FutureBridge
import app.concurrent.CompleterFuture
import completion.ResultCompleter
import app.config.ActionSupplier
import app.logging.InstrumentLog
import analytics.AnalyticsEvent
import app.executors.ExecutorHub
import futures.CancelledState as CancelledMarker
import app.futures.SettableResult
import app.indexing.IndexRequests
import app.listeners.ValueListener
import app.messages.Itinerary
import app.notices.NoticeType
import app.ondevice.EventKind
import app.ondevice.EventUploader
import app.ondevice.OnDeviceProcessor
import app.order.OrderPresenter
import app.order.states.OrderStates
import app.payment.CheckoutViewModel
import app.protocol.ProfileSettings
import inference.InterpreterOptions
import app.processing.Validator
import app.progress.ProgressTask
import app.route.RouteItem
import app.route.RouteStream
import app.rx.MainSchedulers
import app.shield.ErrorHandler
import app.scheduling.TokenStopper
import app.features.SdkUtils
import app.sequence.SequenceResolver
import app.session.SdkSettings
import app.stops.ListenerHost
import app.styles.Support
import app.threads.DirectExecutor
import app.wallet.WalletNavigation
import app.work.RunToken
import app.work.TaskRunner
import factory.Dependencies
import factory.ScreenHandler as DependencyCallback
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.text.Charsets

// Runs one of several small tasks, chosen by taskId.
class TaskRunnable(
    @JvmField val taskId: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The payload and extra casts in each branch must match the taskId the creator chose; a
        // mismatch throws ClassCastException when run, and any id not listed falls to the final
        // branch.
        when (taskId) {
            0 -> {
                val string = payload as String
                val incomeContext = extra as ViewTreeIndexer
                // Nothing runs when ErrorHandler has disabled ViewTreeIndexer, and any throwable
                // is handed to ErrorHandler.handle instead of escaping run.
                if (!ErrorHandler.isDisabled(ViewTreeIndexer::class.java)) {
                    try {
                        // Hashes the UTF-8 bytes of the text with MD5 through SdkUtils.
                        val digest: String? = SdkUtils.hashWith("MD5", string.toByteArray(Charsets.UTF_8))
                        val token = SdkUtils.currentToken()
                        // A null digest always sends; otherwise the request goes out only when the
                        // digest differs from previousDigest, so unchanged text is not sent again.
                        if (digest == null || digest != incomeContext.previousDigest) {
                            incomeContext.sendRequest(IndexRequests.build(string, token, SdkSettings.appId()), digest)
                        }
                    } catch (th: Throwable) {
                        ErrorHandler.handle(ViewTreeIndexer::class.java, th)
                    }
                }
            }
            1 -> {
                val viewModel = payload as CheckoutViewModel
                val subscriber: OrderStream? = viewModel.routeSubscriber
                if (subscriber != null) {
                    // The previous stream is reset before a new one replaces it.
                    subscriber.reset()
                }
                val routeStream: RouteStream? = viewModel.routeStack
                if (routeStream != null) {
                    // Removing the last index each time empties the stack without shifting the
                    // remaining items.
                    while (routeStream.getSize() > 0) {
                        routeStream.removeItem(routeStream.getSize() - 1)
                    }
                }
                val itinerary = extra as Itinerary
                // The itinerary restarts from offset 0 before the new stream starts it.
                itinerary.offset = 0L

                // The new stream is built on the just-emptied stack and stored as routeSubscriber
                // before it starts.
                val stream = OrderStream(routeStream, viewModel.appComponent())
                viewModel.routeSubscriber = stream
                stream.start(itinerary)

                val userFacingSettings: ProfileSettings? = viewModel.profileRestriction
                // A profile restriction shows a notice instead, and no restriction prompt is
                // built.
                if (userFacingSettings != null) {
                    viewModel.showNotice(NoticeType.NOTIFY_PROFILE_RESTRICTED, userFacingSettings)
                } else {
                    val demoModeSubject = viewModel.demoModeSubject
                    val task = app.ext.ScreenExtensions.restrictionPrompt(viewModel, viewModel) { ForwardingConsumer(demoModeSubject, 23).accept(it) }
                    viewModel.restrictionPrompt = task
                    // The flow's first step reads the route's region (SetWaypointsStep passes over the waypoints page when the
                    // route holds the stops the region takes), which the pickup's lookup answers on the link's thread: the flow
                    // starts on the main thread once that lookup is over, found or failed.
                    val lookup = stream.combinedSource
                    // Merging live changes with a one-off read of the current state covers a
                    // lookup that finished before subscribing; a null state becomes an empty
                    // string because RxJava streams reject null, and firstElement keeps only the
                    // first state not in inProgressStates.
                    Observable.merge(lookup.stateChanges, Observable.fromCallable { lookup.state ?: "" })
                        .filter { !OrderStates.inProgressStates.contains(it) }.firstElement()
                        .observeOn(MainSchedulers.mainThread).subscribe { if (!task.finished) task.show() }
                }
            }
            2 -> {
                val viewModel = payload as CheckoutViewModel
                val dependencies: Dependencies = viewModel.onboardingUseCase
                // The subscription goes into the view model's disposables so it is disposed with
                // them.
                viewModel.disposables.add(
                    dependencies.observe(
                        viewModel,
                        ActionSupplier(12, dependencies, extra as WalletNavigation),
                        DependencyCallback(dependencies, 3)
                    ).subscribe()
                )
            }
            3 -> {
                val viewModel = payload as CheckoutViewModel
                val cardFields = extra as CardFields
                val item: RouteItem = viewModel.routeStack.createItem(cardFields.address)
                // Preorders open the new item through openPreorder, all others through openRoute.
                if (viewModel.isPreorder) {
                    viewModel.openPreorder(item)
                } else {
                    viewModel.openRoute(item)
                }
            }
            // Puts the route item at index 0, ahead of the existing waypoints.
            4 -> {
                (payload as OrderPresenter).waypoints.insertItem(0, extra as RouteItem)
            }
            5 -> {
                val runner = payload as TaskRunner
                val future = extra as ListenableResult
                // Only a runner whose resultFuture holds the cancelled marker cancels the given
                // future, with interruption allowed; otherwise nothing happens.
                if (runner.resultFuture.value is CancelledMarker) {
                    future.cancel(true)
                }
            }
            6 -> {
                val bridge = payload as BillingBridge
                val runnable = extra as Runnable
                if (!ErrorHandler.isDisabled(BillingBridge::class.java)) {
                    try {
                        // Passes a copy of skuTypes, so the query holds its own list; guarded by
                        // ErrorHandler as in task 0.
                        bridge.queryPurchaseHistory(ArrayList(bridge.skuTypes), runnable)
                    } catch (th: Throwable) {
                        ErrorHandler.handle(BillingBridge::class.java, th)
                    }
                }
            }
            7 -> {
                // The processor must be a Validator or the cast throws.
                val stopper = payload as TokenStopper
                val token = extra as RunToken
                (stopper.processor as Validator).stop(token, 3)
            }
            8 -> {
                val applicationId = payload as String
                val event = extra as AnalyticsEvent
                if (!ErrorHandler.isDisabled(OnDeviceProcessor::class.java)) {
                    try {
                        val list = listOf(event)
                        // Each run uploads a single event; upload failures are handled under
                        // EventUploader here, so the outer catch sees only other failures.
                        if (!ErrorHandler.isDisabled(EventUploader::class.java)) {
                            try {
                                EventUploader.shared.send(
                                    EventKind.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    list
                                )
                            } catch (th2: Throwable) {
                                ErrorHandler.handle(EventUploader::class.java, th2)
                            }
                        }
                    } catch (th3: Throwable) {
                        ErrorHandler.handle(OnDeviceProcessor::class.java, th3)
                    }
                }
            }
            9 -> {
                val listeners = payload as List<*>
                val host = extra as ListenerHost
                // currentValue is read again for each listener, in the list's order.
                for (listener in listeners) {
                    (listener as ValueListener).onValue(host.currentValue)
                }
            }
            10 -> {
                val registry = (payload as CameraControl).callbackRegistry
                val callbacks = registry.callbacks as HashSet<CaptureListener>
                val listener = extra as CaptureListener
                // The listener is dropped from both the callback set and the executor map so no
                // executor entry outlives it.
                callbacks.remove(listener)
                (registry.executors as ArrayMap<CaptureListener, Any?>).remove(listener)
            }
            11 -> {
                val control = payload as CameraControl
                // Takes the next sequence number, then forwards the future that SequenceResolver
                // builds into the given completer on a direct executor.
                val sequence: Long = control.nextSequence()
                val future: CompleterFuture = Support.toFuture(SequenceResolver(control, 2, sequence))
                val executor: DirectExecutor = ExecutorHub.direct()
                FutureBridge.forward(true, future, extra as ResultCompleter<Any?>, executor)
            }
            12 -> {
                (payload as CaptureListener).onCaptureCompleted(extra as InterpreterOptions)
            }
            13 -> {
                (payload as CaptureListener).onCaptureFailed(extra as InstrumentLog)
            }
            14 -> {
                val listenerSet = payload as ResultListenerSet
                val hashSet = HashSet<ResultListener>()
                val listeners = listenerSet.listeners as HashSet<ResultListener>
                for (listener in listeners) {
                    // Listeners returning true are collected and removed after the loop, since
                    // removing from the HashSet while iterating it would throw
                    // ConcurrentModificationException.
                    if (listener.onResult(extra as TotalCaptureResult)) {
                        hashSet.add(listener)
                    }
                }
                if (!hashSet.isEmpty()) {
                    listeners.removeAll(hashSet)
                }
            }
            15 -> {
                (payload as Surface).release()
                (extra as SurfaceTexture).release()
            }
            16 -> {
                val session = extra as CameraSession
                val useCaseId = payload as String
                session.log("Use case $useCaseId INACTIVE", null)
                val map = session.attachState.useCases as LinkedHashMap<String, UseCaseInfo>
                // An unknown id changes nothing but the log line; a known one is marked inactive
                // and removed only if it is no longer attached.
                if (map.containsKey(useCaseId)) {
                    val info = map[useCaseId] as UseCaseInfo
                    info.active = false
                    if (!info.attached) {
                        map.remove(useCaseId)
                    }
                }
                // The capture session is updated in every case, even when the map was unchanged.
                session.updateCaptureSession()
            }
            else -> {
                val task = payload as ProgressTask
                val result = extra as SettableResult<Any?>
                // Unless the task's future holds the cancelled marker, fetchInfo runs on this
                // thread and its value completes result; otherwise result is cancelled.
                if (task.future.value !is CancelledMarker) {
                    result.set(task.worker.fetchInfo())
                } else {
                    result.cancel(true)
                }
            }
        }
    }

    /**
     * Selects taskId 16 with the arguments swapped into place: the use case id becomes payload and
     * the session becomes extra, as that branch expects.
     */
    constructor(session: CameraSession, useCaseId: String) : this(
        16,
        useCaseId as Any, session as Any?
    )
}

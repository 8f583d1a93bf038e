/*
 * Bundles thirty unrelated one-shot jobs into a Runnable. type picks the job in run(), and target
 * is cast to the object that job works on, so a mismatched target throws ClassCastException. Most
 * branches make a single call on target, such as cancelling a job or future, shutting down an
 * executor, quitting a handler thread or completing an emitter. The longer ones run a
 * constraint-gated delegate worker, drain a cached camera image, tear down a reader surface, load
 * emoji font metadata, probe connectivity and slide in a banner. Type 0 creates a type 1 instance
 * of this class as a listener, and every type above 28 advances a step sequence.
 */
package workers

import app.dispatch.CacheHelpers

import cameracore.FutureHolder
import cameracore.NonBlockingAnalyzer
import cameracore.PendingTask
import cameracore.ReaderSurface

import emoji.FontMetadataLoader

import loaders.CancellableTask

import layouts.AnimationHost
import layouts.ScrollLayout
import layouts.StepSequence

import completers.FutureCompleter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

import walletevents.WalletAction
import walletevents.WalletEvent

import android.animation.ValueAnimator
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker

import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo

import com.google.common.util.concurrent.ListenableFuture
import com.google.android.material.datepicker.t_2

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Collections
import java.util.concurrent.ExecutorService

import workruntime.FailureResult
import workruntime.RetryResult
import workruntime.WorkLog
import workruntime.WorkerCreator

import workimpl.WorkManagerCore

import tracking.ConstraintListener

import camerainternal.CameraAvailability

import futures.CancelledState
import futures.ResultFuture

import constraints.ConstraintsTracker

import executors.SimpleExecutor

import lists.ListHolder

import toggles.ToggleState

import app.signup.ScreenController

import host.ScreenHost

import app.connection.ConnectionManager
import app.connectivity.ConnectivityMonitor
import app.connectivity.PushUrlsCleaner
import app.connectivity.RemoteConfigScheduler

import app.storage.PreferenceStore

import fallback.FallbackUrls

import flows.FlowStep


import wallets.WalletScreen

import banners.SlideBanner
import banners.SlideListener
import banners.SlideUpdateListener

import refresh.RefreshController

import results.ResultHandler

import sessions.SessionCloser

/**
 * Runs one of several small tasks on [target], chosen by [type].
 */
class TaskRunnable(val target: Any?, val type: Int) : Runnable {
    /**
     * Secondary constructor that ignores cacheHelpers and always selects type 8, with the
     * exception as target.
     */
    constructor(cacheHelpers: CacheHelpers?, target: Exception) : this(target, 8)

    /**
     * Under the analyzer's lock, clears postedImage and hands any cached image to analyze. The
     * cache is nulled first so the same image cannot be analyzed twice. Because analyze runs while
     * the lock is held, other code that takes that lock waits until it returns.
     */
    private fun analyzeCachedImage() {
        val analyzer = target as NonBlockingAnalyzer
        synchronized(analyzer.lock) {
            analyzer.postedImage = null
            val cachedImage = analyzer.cachedImage
            if (cachedImage != null) {
                analyzer.cachedImage = null
                analyzer.analyze(cachedImage)
            }
        }
    }

    /**
     * Closes the image reader, input surface and output surface only once. The released flag is
     * read and set under the surface lock, so later or concurrent calls do nothing.
     */
    private fun releaseSurface() {
        val surface = target as ReaderSurface
        val lock = surface.lock
        synchronized(lock) {
            if (!surface.released) {
                surface.imageReader.clearListener()
                surface.imageReader.close()
                surface.inputSurface.release()
                surface.outputSurface.close()
                surface.released = true
            }
        }
    }

    /**
     * Loads font metadata and reports to the loader's callback. It returns early when no callback
     * is set. A non-zero result code, or a typeface or buffer that cannot be opened, raises
     * RuntimeException; otherwise it builds a MetadataRepo from the typeface and the mapped font
     * buffer. Both the success and failure paths read the callback again under the lock, so one
     * cleared in the meantime is skipped, and both end with cleanUp.
     */
    private fun loadEmojiFont() {
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontResult = loader.retrieveFontInfo()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            if (resultCode != 0) {
                // Example: result code 1 throws with the message "fetchFonts result is not OK.
                // (1)", which the catch below hands to onFailed.
                throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
            }
            val repo = try {
                // The trace section is ended in finally, so it is closed even when the typeface or
                // buffer cannot be opened.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val typeface = TypefaceCompat.createFromFontInfo(context, null, arrayOf(fontResult), 0)
                val buffer = TypefaceCompatUtil.mmap(loader.context, null, fontResult.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                // MetadataRepo.create opens and closes its own "EmojiCompat.MetadataRepo.create"
                // section.
                MetadataRepo.create(typeface, buffer)
            } finally {
                Trace.endSection()
            }
            synchronized(loader.lock) {
                val callback = loader.callback
                callback?.onLoaded(repo)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                val callback = loader.callback
                callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    override fun run() {
        when (type) {
            // Skipped entirely once the worker's future holds CancelledState. These inputs all set
            // a FailureResult on the worker's future: a missing, non-string or empty class name in
            // the input data, a delegate that WorkerCreator cannot create, or no stored work entry
            // for the worker's id.
            0 -> {
                val worker = target as ConstraintTrackingWorker
                if (worker.future.value !is CancelledState) {
                    var className: String? = null
                    val argument = worker.mWorkerParams.mInputData.mValues.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    if (argument is String) {
                        className = argument
                    }
                    val logger = WorkLog.get()
                    val future: ResultFuture
                    val failure: FailureResult
                    if (className != null && className.length != 0) {
                        val context = worker.mAppContext
                        val parameters = worker.workerParameters
                        worker.delegate = WorkerCreator.createWorker(context, className, parameters)
                        if (worker.delegate == null) {
                            logger.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                            future = worker.future
                            failure = FailureResult()
                        } else {
                            val workManager = WorkManagerCore.getInstance(worker.mAppContext)
                            val dao = workManager.database.workEntryDao()
                            val id = worker.mWorkerParams.mId.toString()
                            val workEntry = dao.getWorkEntry(id)
                            if (workEntry != null) {
                                val trackers = workManager.trackers
                                val tracker = ConstraintsTracker(trackers)
                                val dispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher as CoroutineDispatcher
                                // Constraint listening starts before the immediate check. A type 1
                                // TaskRunnable is registered on the worker's future, so this
                                // listening job is cancelled through that listener.
                                val job = ConstraintListener.listen(tracker, workEntry, dispatcher, worker)
                                worker.future.addListener(TaskRunnable(job, 1), SimpleExecutor(4))
                                // When every constraint holds now, the delegate is started and a
                                // DelegateResultRunnable is attached to its future on the
                                // background executor. Otherwise the worker's future is set to
                                // RetryResult.
                                if (tracker.areAllConstraintsMet(workEntry)) {
                                    logger.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate " + className)
                                    try {
                                        val delegate = worker.delegate
                                        val innerFuture = delegate!!.startWork()
                                        innerFuture.addListener(DelegateResultRunnable(0, worker, innerFuture), worker.mWorkerParams.mBackgroundExecutor)
                                        return
                                    } catch (e: Throwable) {
                                        val tag = ConstraintTrackingLog.TAG
                                        val message = "Delegated worker " + className +
                                                " threw exception in startWork."
                                        if (logger.minLevel <= 3) {
                                            Log.d(tag, message, e)
                                        }
                                        // If startWork throws, areConstraintsUnmet is read under
                                        // the worker's lock. Unmet constraints turn the failure
                                        // into a RetryResult; otherwise a FailureResult is set.
                                        synchronized(worker.lock) {
                                            if (worker.areConstraintsUnmet) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                worker.future.set(RetryResult())
                                            } else {
                                                worker.future.set(FailureResult())
                                            }
                                        }
                                        return
                                    }
                                }
                                logger.debug(ConstraintTrackingLog.TAG, "Constraints not met for delegate " + className + ". Requesting retry.")
                                worker.future.set(RetryResult())
                                return
                            }
                            future = worker.future
                            failure = FailureResult()
                        }
                    } else {
                        logger.error(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                        future = worker.future
                        failure = FailureResult()
                    }
                    future.set(failure)
                }
            }
            1 -> {
                (target as Job).cancel(null)
            }
            // Example: enabled and locked gives false, enabled and unlocked gives true, and
            // disabled stays false. So this branch can only switch enabled off or leave it on.
            2 -> {
                val toggle = target as ToggleState
                val enabled = toggle.enabled
                toggle.enabled = if (enabled && toggle.locked || !enabled) false else true
            }
            3 -> {
                val task = target as FutureCompleter
                task.set(null)
            }
            4 -> analyzeCachedImage()
            5 -> {
                (target as ExecutorService).shutdown()
            }
            6 -> {
                (target as PendingTask).execute()
            }
            7 -> {
                (target as HandlerThread).quitSafely()
            }
            // Reads the exception's message and cause without using them, then always throws
            // NullPointerException, so a type 8 instance never returns normally.
            8 -> {
                val error = target as Exception
                error.message
                error.cause
                throw NullPointerException()
            }
            9 -> releaseSurface()
            10 -> {
                ((target as FutureHolder).future as ListenableFuture<*>).cancel(true)
            }
            // Smooth-scrolls the list to holder.scrollPosition(). The layout manager must be a
            // LinearLayoutManager or the cast throws.
            11 -> {
                val holder = target as ListHolder
                val layoutManager = holder.recyclerView.layoutManager
                val manager: RecyclerView.LayoutManager = layoutManager as LinearLayoutManager
                val context = holder.view.context
                val scroller: RecyclerView.SmoothScroller = t_2(context, 1)
                scroller.targetPosition = holder.scrollPosition()
                manager.startSmoothScroll(scroller)
            }
            12 -> {
                // Only a camera whose state is 2 is asked to open; any other state leaves it
                // untouched.
                val availability = target as CameraAvailability
                if (availability.camera.state == 2) {
                    availability.camera.tryOpen(false)
                }
            }
            13 -> {
                (target as CancellableTask).cancel(true)
            }
            14 -> {
                // Resets the screen: loading is set false, the presenter is deactivated, and its
                // data is cleared.
                val screen = (target as ScreenHost).screen as ScreenController<*>
                val state = screen.state
                state.loading.postValue(false)
                val presenter = screen.presenter
                presenter.setActive(false)
                presenter.setData(null)
            }
            15 -> {
                val monitor = target as ConnectivityMonitor
                // The no-connection timeout passed with the trace open. A recent good ping ends
                // the trace now; otherwise a ping starts and its result ends it (probeActive).
                // With a recent failed ping the trace is dropped unreported.
                if (monitor.noConnectionTrace != null) {
                    val age = System.currentTimeMillis() - monitor.lastPingTime
                    if (monitor.lastPingOk && age >= 0L && age <= 30000L) {
                        monitor.endNoConnectionTrace()
                    } else if (monitor.pingGoogle()) {
                        monitor.probeActive = true
                    } else {
                        monitor.noConnectionTrace = null
                        monitor.probeActive = false
                    }
                }
            }
            16 -> {
                // Removes the pushed fallback-URL preference. When a FallbackUrls instance exists,
                // it also empties that instance's list and saves it, so the stored copy matches
                // the cleared preference.
                val preferences: PreferenceStore = (target as PushUrlsCleaner).prefs
                preferences.remove("fallbackUrlsFromPushV2")
                val instance = FallbackUrls.instance
                if (instance != null) {
                    instance.urls = Collections.emptyList()
                    FallbackUrls.instance.save()
                }
            }
            17 -> (target as RemoteConfigScheduler).scheduleFetch()
            18 -> (target as FlowStep).advance()
            19 -> loadEmojiFont()
            20 -> (target as ConnectionManager).scheduleDial(0L)
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val events = (target as WalletScreen).events as PublishSubject<Any>
                val action = WalletAction.CREATE_WALLET
                events.onNext(WalletEvent(action, null))
            }
            // The view starts pushed down by its height plus any bottom margin, and an int
            // animator runs from that offset to 0. For example, a view 120 px tall with a 16 px
            // bottom margin starts at translationY 136. The SlideListener and SlideUpdateListener
            // are attached before start so they see the whole animation.
            22 -> {
                val banner = target as SlideBanner
                banner.view.visibility = 0
                val view = banner.view
                var height = view.height
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    height += layoutParams.bottomMargin
                }
                view.translationY = height.toFloat()
                val duration = ValueAnimator()
                duration.setIntValues(height, 0)
                duration.interpolator = SlideBanner.interpolator
                duration.duration = banner.duration
                duration.addListener(SlideListener(banner, 0))
                duration.addUpdateListener(SlideUpdateListener(banner, 0))
                duration.start()
            }
            23 -> {
                // scheduled is cleared before refresh runs, so during the refresh the controller
                // no longer treats this run as pending.
                val refreshController = target as RefreshController
                refreshController.scheduled = false
                refreshController.refresh()
            }
            24 -> {
                (target as ResultHandler<Any?>).deliver(null)
            }
            25 -> {
                val closer = target as SessionCloser
                closer.close()
            }
            26 -> {
                val completableObj = target as CompletableEmitter
                completableObj.onComplete()
            }
            27 -> {
                val layout = target as ScrollLayout
                layout.scrollTo(layout.pendingStart, layout.pendingEnd)
            }
            28 -> {
                // Acts only when an animation is attached: it cancels and detaches it, then calls
                // finish. With no animation, finish is not called either.
                val host = target as AnimationHost
                val animation = host.animation
                if (animation != null) {
                    if (animation != null) {
                        animation.cancel()
                        host.animation = null
                    }
                    host.finish()
                }
            }
            else -> {
                // index is incremented before the comparison. For three steps, index 1 becomes 2
                // and next is called, while index 2 becomes 3 and complete is called.
                val sequence = target as StepSequence
                if (++sequence.index >= sequence.steps.size) {
                    sequence.complete()
                } else {
                    sequence.next()
                }
            }
        }
    }
}

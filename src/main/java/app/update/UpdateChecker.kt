/*
 * Packs several roles into two untyped slots, logger and source, plus a started flag whose meaning
 * depends on the constructor. The roles are: writing fields into a TextBuilder according to
 * PrintOptions, where started means a field has already been written; completing a ResultCompleter
 * from a list callback and cancelling a ScheduledFuture; supplying queued InputStreams after
 * running a Runnable once; and starting an in-app update flow from an activity after checking Play
 * services. It also filters a list of locations, keeping in source the last one kept. Each method
 * casts the slots to its role's types, so using a method from another role throws
 * ClassCastException.
 */
package app.update

import app.dispatch.ActionDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import base.PassengerRideScreenBase
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import buffers.StreamBuffer
import callbacks.StatusCallback
import app.background.PipelineStep
import completion.ResultCompleter
import contracts.ResultContracts
import app.printing.PrintOptions
import futures.ResultCallback
import geo.GeoUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.InputStream
import java.util.AbstractList
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import kotlin.math.max
import app.model.CancelDetails
import app.logging.EventTracker
import app.protocol.Message2
import playservices.PlayServicesResult
import playservices.PlayServicesState
import playservices.PlayServicesStatus
import app.text.TextBuilder
import results.RxResultProcessingActivity
import sources.StreamSource
import streams.InputStreamSupplier
import themes.ThemeMode
import v4.UpdateInfo
import v4.UpdateManager
import v4.UpdateOptions
import app.model.UpdateResult

class UpdateChecker : ResultCallback<Any?>, InputStreamSupplier, Function<Any, Any> {
    val logger: Any?
    var source: Any? = null
    /**
     * Its meaning depends on the role: a separator is needed, the first stream was already
     * requested, nulls are dropped, an update option is set, or an undefined-accuracy report has
     * been sent.
     */
    var started: Boolean = false

    constructor() {
        logger = EventTracker.forClass(UpdateChecker::class.java)
    }

    /**
     * The Runnable is held in logger and runs once, on the first next() call.
     */
    constructor(source: StreamSource, logger: Runnable) {
        this.source = source
        started = false
        this.logger = logger
    }

    constructor(logger: Any?) {
        this.logger = logger
    }

    /**
     * If the launch intent is not exactly ACTION_MAIN with the single category CATEGORY_LAUNCHER,
     * a fresh MAIN/LAUNCHER intent for the same activity class is started; extra categories also
     * trigger this.
     */
    constructor(activity: PassengerRideScreenBase, dialogCreator: PipelineStep) {
        logger = activity
        source = dialogCreator

        val intent = activity.intent
        val categories = intent.categories
        if (Intent.ACTION_MAIN == intent.action && null != categories && categories.size == 1 && categories.contains(
                Intent.CATEGORY_LAUNCHER
            )
        ) {
            return
        }
        Log.w(
            activity.toString(),
            activity.javaClass.toString() + " is standard activity but with single task launch mode behavior. " +
                    "Start the activity only with ACTION_MAIN action and category CATEGORY_LAUNCHER. " +
                    "Restarting activity..."
        )
        activity.setThemeMode(ThemeMode.DEFAULT_SYSTEM)
        if (Unit == null) {
            activity.finish()
        }

        val i = Intent(activity.applicationContext, activity.javaClass)
        i.action = Intent.ACTION_MAIN
        // NEW_TASK together with CLEAR_TASK clears the task the activity was started into, so the
        // relaunched copy becomes the root of a new task.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        i.addCategory(Intent.CATEGORY_LAUNCHER)
        // The data and extras of the original intent are copied, so the relaunched activity
        // receives the same input.
        i.data = intent.getData()

        val extras: Bundle? = intent.getExtras()
        if (extras != null) {
            i.putExtras(extras)
        }
        activity.applicationContext.startActivity(i)
    }

    constructor(logger: UpdateManager, source: RxResultProcessingActivity, started: Boolean) {
        this.logger = logger
        this.source = source
        this.started = started
    }

    constructor(logger: TextBuilder, source: PrintOptions) {
        this.logger = logger
        this.source = source
    }

    constructor(started: Boolean, logger: ResultCompleter<*>, source: ScheduledFuture<*>) {
        this.started = started
        this.logger = logger
        this.source = source
    }

    /**
     * Example: with started false, a non-collapsed field named name with value bob writes
     * name='bob', and the next field starts with ", ". A collapsed field writes name={..}, and a
     * null value is written as name=null only when printsNull allows it.
     */
    fun appendStringField(i1: Int, s: String?, s1: String?) {
        val a = (source as PrintOptions).forField(i1)
        if (!a.isExcluded() && (s1 != null || a.printsNull())) {
            if (started) {
                (logger as TextBuilder).write(", ")
            }
            started = true
            (logger as TextBuilder).builder.append(s)
            (logger as TextBuilder).write("=")
            val text: String
            if (s1 == null) {
                text = "null"
            } else {
                if (!a.isCollapsed()) {
                    (logger as TextBuilder).builder.append('\'').append(s1)
                    (logger as TextBuilder).writeChar('\'')
                    return
                }
                text = "{..}"
            }
            (logger as TextBuilder).write(text)
        }
    }

    /**
     * Synchronized on logger, the same lock object that the callback role holds; once started is
     * true the stored future is no longer replaced.
     */
    fun setFuture(c1: ScheduledFuture<*>?) {
        synchronized(logger!!) {
            if (!started) {
                source = c1
            }
        }
    }

    /**
     * Does nothing while the activity is finishing; when started is false it runs the Play
     * services check, otherwise it dispatches the action directly.
     */
    fun checkForUpdate() {
        if ((logger as PassengerRideScreenBase).isFinishing) return
        if (!started) {
            checkPlayServices()
        } else {
            (logger as PassengerRideScreenBase)
                .dispatch(
                    ActionDispatcher(13)
                )
        }
    }

    /**
     * Only availability 2 launches the flow; info.flowStarted is set before launching, so the same
     * UpdateInfo never launches twice. The result is the first item of the observable registered
     * with the intent-sender contract, and if there is none it is an error.
     */
    override fun apply(t: Any): Any {
        val info = t as UpdateInfo
        val single: Single<*>
        if (info.updateAvailability == 2) {
            val contract = ResultContracts.intentSenderContract
            val contracts = (source as RxResultProcessingActivity).resultContracts
            val pair = contracts[contract] as Pair<*, *>?
                ?: throw RuntimeException("ActivityResultContract was not registered to the current contracts")
            val launcher = pair.second as ActivityResultLauncher<IntentSenderRequest>
            // Both required update options are always set here
            val flags = (1 or 2).toByte()
            if (flags.toInt() != 3) {
                val builder = StringBuilder()
                if ((flags.toInt() and 1) == 0) {
                    builder.append(" appUpdateType")
                }
                if ((flags.toInt() and 2) == 0) {
                    builder.append(" allowAssetPackDeletion")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
            // started picks the update option passed to getPendingIntent: 1 when set, otherwise 0.
            val options = UpdateOptions(if (started) 1 else 0)
            if (info.getPendingIntent(options) != null && !info.flowStarted) {
                info.flowStarted = true
                val intentSender: IntentSender = info.getPendingIntent(options).intentSender
                launcher.launch(IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(0, 0).build())
            }
            val pair1 = contracts[contract] as Pair<*, *>?
                ?: throw RuntimeException("ActivityResultContract was not registered to the current contracts")
            single = (pair1.first as Observable<*>).firstOrError()
        } else {
            // Any other availability value yields UpdateResult.NONE without launching anything.
            single = Single.just(UpdateResult.NONE)
        }
        return single
    }

    /**
     * Checks that Google Play services is available.
     */
    fun checkPlayServices() {
        val onResult = StatusCallback(this, 1)
        val activity = logger as PassengerRideScreenBase
        val instance = GoogleApiAvailability.getInstance()
        val i = instance.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // Result 0 maps to AVAILABLE and 1, 2, 3 or 9 to ERROR_USER_RESOLVABLE; any other code is
        // ERROR.
        val status =
            if (i == 0) PlayServicesStatus.AVAILABLE else if (i == 1 || i == 2 || i == 3 || i == 9) PlayServicesStatus.ERROR_USER_RESOLVABLE else PlayServicesStatus.ERROR
        if (status === PlayServicesStatus.AVAILABLE) {
            // The shared availability state completes only on success, and the callback receives
            // both the status and the raw code.
            PlayServicesState.availability.onComplete()
        }
        onResult.invoke(status, PlayServicesResult(i))
    }

    /**
     * Each location is compared with the last one kept, not the last one seen, and source keeps it
     * across calls. A null element is skipped.
     */
    fun uniqueOrderedLocation(list: AbstractList<*>): ArrayList<CancelDetails?> {
        val r = ArrayList<CancelDetails?>(list.size)
        for (element in list) {
            val s = element as CancelDetails?
            if (isBetterLocation(s, source as CancelDetails?)) {
                source = s
                r.add(s)
            }
        }
        return r
    }

    /**
     * A null candidate is rejected and a null reference accepts the candidate. For example, with
     * reference accuracy 20 a candidate wins if its accuracy is below 19, or, if its accuracy is
     * 30, if it lies at least 0.75 × 30 = 22.5 away.
     */
    fun isBetterLocation(s: CancelDetails?, r: CancelDetails?): Boolean {
        if (s == null) {
            return false
        }
        if (r == null) {
            return true
        }
        if (s.accuracy < 0) {
            // A negative accuracy is reported only the first time for each instance, and that
            // location is always rejected.
            if (!this@UpdateChecker.started) {
                this@UpdateChecker.started = true
                (logger as EventTracker).report(IllegalArgumentException("Location with undefined accuracy: $s"))
            }
            return false
        }
        return when {
            s.accuracy < r.accuracy * 0.95 -> {
                true
            }

            GeoUtils.distanceBetween(s, r) >= 0.75 * max(
                s.accuracy.toDouble(),
                r.accuracy.toDouble()
            ) -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Follows the same separator and exclusion rules as appendStringField, but a non-collapsed
     * message writes itself through describe, using options nested under its id.
     */
    fun appendMessageField(i1: Int, s: String?, t: Message2?) {
        val a = (source as PrintOptions).forField(i1)
        if (!a.isExcluded() && (t != null || a.printsNull())) {
            if (started) {
                (logger as TextBuilder).write(", ")
            }
            started = true
            (logger as TextBuilder).builder.append(s)
            (logger as TextBuilder).write("=")
            val text: String
            if (t == null) {
                text = "null"
            } else {
                if (!a.isCollapsed()) {
                    t.describe((logger as TextBuilder), a.nested(t.id))
                    return
                }
                text = "{..}"
            }
            (logger as TextBuilder).write(text)
        }
    }

    /**
     * A collapsed list writes name={..}[3] for three items; otherwise each element is written,
     * with null written as null, e.g. name=[a, null, b].
     */
    fun appendMessageListField(i1: Int, s: String?, list: List<*>?) {
        var first = true
        val a = (source as PrintOptions).forField(i1)
        if (!a.isExcluded() && (list != null || a.printsNull())) {
            if (started) {
                (logger as TextBuilder).write(", ")
            }
            started = true
            (logger as TextBuilder).builder.append(s)
            (logger as TextBuilder).write("=")
            if (list == null) {
                (logger as TextBuilder).write("null")
            } else {
                if (a.isCollapsed()) {
                    (logger as TextBuilder).write("{..}")
                    (logger as TextBuilder).builder.append("[").append(list.size)
                } else {
                    (logger as TextBuilder).write("[")
                    for (item in list) {
                        val element = item as Message2?
                        if (!first) {
                            (logger as TextBuilder).write(", ")
                        }
                        if (element == null) {
                            (logger as TextBuilder).write("null")
                        } else {
                            element.describe(
                                (logger as TextBuilder),
                                a.nested(element.id)
                            )
                        }
                        first = false
                    }
                }
                (logger as TextBuilder).write("]")
            }
        }
    }

    /**
     * The Runnable runs once, before the first poll, and poll returns null when the queue is
     * empty.
     */
    override fun next(): InputStream? {
        if (!started) {
            (logger as Runnable).run()
            started = true
        }
        return (((source as StreamSource).buffer as StreamBuffer).queue as ArrayDeque<*>).poll() as InputStream?
    }

    /**
     * A failure completes the result with an empty unmodifiable list instead of an error, then
     * cancels the scheduled future with interruption.
     */
    override fun onFailure(e: Throwable) {
        val unmodifiableList = Collections.unmodifiableList(Collections.emptyList<Any?>())
        (logger as ResultCompleter<Any?>).set(unmodifiableList)
        (source as ScheduledFuture<*>).cancel(true)
    }

    /**
     * The input is copied into a new list, and nulls are removed only when started is true, so the
     * callback's list is never changed.
     */
    override fun onSuccess(p0: Any?) {
        val p = p0 as List<*>
        val collection: MutableCollection<Any?> = ArrayList(p)
        if (started) {
            collection.removeAll(Collections.singleton(null))
        }
        (logger as ResultCompleter<Any?>).set(collection)
        (source as ScheduledFuture<*>).cancel(true)
    }

    /**
     * Unlike the other append methods, a null field is written even when printsNull is not set;
     * exclusion is the only reason to skip it.
     */
    fun appendObjectField(field: Any?, i1: Int, s: String?) {
        this.let {
            val a = (source as PrintOptions).forField(i1)
            if (!a.isExcluded()) {
                if (started) {
                    (logger as TextBuilder).write(", ")
                }
                started = true
                (logger as TextBuilder).builder.append(s)
                (logger as TextBuilder).write("=")
                if (a.isCollapsed()) {
                    (logger as TextBuilder).write("{..}")
                } else {
                    (logger as TextBuilder).writeValue(field)
                }
            }
        }
    }

    /**
     * Follows the same format as appendMessageListField, but writes each element with writeValue
     * instead of describe.
     */
    fun appendObjectListField(i1: Int, s: String?, list: List<*>?) {
        var first = true
        val a = (source as PrintOptions).forField(i1)
        if (!a.isExcluded() && (list != null || a.printsNull())) {
            if (started) {
                (logger as TextBuilder).write(", ")
            }
            started = true
            (logger as TextBuilder).builder.append(s)
            (logger as TextBuilder).write("=")
            if (list == null) {
                (logger as TextBuilder).write("null")
            } else {
                if (a.isCollapsed()) {
                    (logger as TextBuilder).write("{..}")
                    (logger as TextBuilder).builder.append("[").append(list.size)
                } else {
                    (logger as TextBuilder).write("[")
                    for (element in list) {
                        if (!first) {
                            (logger as TextBuilder).write(", ")
                        }
                        (logger as TextBuilder).writeValue(element)
                        first = false
                    }
                }
                (logger as TextBuilder).write("]")
            }
        }
    }
}

/*
 * Wraps one of many unrelated objects behind a single class, where the integer kind records what
 * the delegate field holds. Each constructor sets kind and, for most overloads, the delegate. Most
 * methods then cast delegate to the one type they expect, so an instance only works for the
 * methods that match how it was built, and any other method fails at the cast. Only onSuccess and
 * onFailure branch on kind when called; the other methods rely on the caller choosing the right
 * instance. The companion holds static helpers for trip filters, offer configs and consent codes,
 * plus a shared volatile instance.
 */
package preview.impl

import analytics.AnalyticsComponent
import analytics.ConsentCodes
import analytics.ConsentStatus
import analytics.EventListener
import analytics.EventRecorder
import analytics.LevelMapping
import analytics.LogChannel
import analytics.ResponseCallback
import analytics.UploadHandler
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.widget.TextView
import api.AttributeEntry
import api.TripItem
import binder.BaseProxy
import booking.BaseHost
import booking.BookingHost
import cachestore.CacheAction
import callbacks.PreviewCallback
import camera.CameraExecutors
import camera.ImageHandle
import camera.PendingRequest
import camera.PreviewCase
import camera.RequestProcessor
import camera.SurfaceDemand
import camera.SurfaceSupplier
import cameraconfig.CaseOptions
import cameraconfig.ConfigBuilder
import cameraconfig.EditableOptions
import cameraconfig.EditableOptionsStore
import cameraconfig.ObserverEntry
import cameraconfig.ObserverSwapTask
import app.options.OptionKey
import app.options.ResultSource as OptionLevel
import cameraconfig.OptionSet
import cameraconfig.OptionsReader
import cameraconfig.OptionsStore
import cameraconfig.OutputOptionKeys
import cameraconfig.PreviewOptions
import cameratarget.TargetOptions
import checks.Checks
import components.BaseComponent
import futureadapter.Completer as ResultCompleter
import concurrent.ResultResolver
import configdefaults.OptionDefaults
import controls.ControlCallbacks
import datastore.DataSource
import datastore.StoreBackend
import errors.RemoteCallException
import events.EventContext
import events.EventPayload
import events.EventSource
import filterimpl.AttributeFilter
import filterimpl.NameFilter
import filters.TripFilter
import futures.FutureListener
import futures.ListResultFuture
import guards.Guard
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import app.util.CollectionUtils
import app.common.ListMapper
import app.common.SortKeyMapper
import logging.DebugLog
import mainthread.MainThreadExecutors
import matching.KeyMatcher
import media.ConfiguredSession
import media.FormatConfig
import media.Session
import media.SessionFactory
import media.SessionParams
import navigation.Navigator
import previewview.PreviewLayout
import previewview.RenderImplementation
import previewview.StreamStateObserver
import previewview.SurfaceRender
import previewview.TextureRender
import publishers.EventPublisher
import quirks.KnownQuirks
import quirks.SurfaceLayerQuirk
import quirks.SurfaceViewQuirk
import receivers.BundleReceiver
import registry.Registry
import registry.Tracker
import remote.ServiceProxy
import rides.Ride
import shared.CameraHandle
import app.support.Holder
import ordinals.Ordinals
import sources.SourceSpec
import streams.ValueStream
import suspension.Resumable
import targets.RideTarget
import text.TextViewHelper
import transforms.SuspendTransform
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Many interfaces are implemented here, and one instance only serves the few whose casts match its
 * delegate, such as a kind-7 options store for the option and builder methods.
 */
class TaggedDelegate : OptionsReader, BundleReceiver, FutureListener, ConfigBuilder, DataSource, ResultResolver,
    ControlCallbacks, EventListener, ResponseCallback, SurfaceSupplier, SessionFactory
{
    // Tag for what delegate holds. It is read when the constructor chooses a delegate and again in
    // onSuccess and onFailure; no other method checks it.
    @JvmField
    var kind: Int = 0

    // Untyped backing object. Each method casts it to its own expected type, so its runtime class
    // must match the kind.
    @JvmField
    var delegate: Any? = null

    /** The delegate, under the name the trip screen reads its tips service wrapper by (kind 11). */
    val target: Any?
        get() = delegate

    // z1 is ignored and delegate stays null, so only methods that never touch delegate are usable
    // afterwards.
    constructor(kind: Int, z1: Boolean) {
        this.kind = kind
    }

    // Kind 1 looks up the registered Tracker, 7 builds fresh preview options, 28 uses
    // FormatConfig(7) for createSession, and 29 uses an empty HashMap. Every other kind, including
    // 0, gets an empty HashSet, which snapshot relies on.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> { delegate = Registry.instance.lookup(Tracker::class.java) as Tracker }
            7 -> { setUpPreviewOptions(EditableOptionsStore.create()) }
            28 -> { delegate = FormatConfig(7) }
            29 -> { delegate = HashMap<Any?, Any?>() }
            else -> { delegate = HashSet<Any?>() }
        }
    }

    // Kind 9, backed by the given store backend.
    constructor(b1: StoreBackend) {
        this.kind = 9
        delegate = b1
    }

    // Kind 7 with caller-supplied options. They are validated and completed by
    // setUpPreviewOptions, which may throw IllegalArgumentException.
    constructor(options: EditableOptionsStore) {
        this.kind = 7
        setUpPreviewOptions(options)
    }

    // Kind 16. A null view is rejected before the helper is built.
    constructor(textView: TextView) {
        this.kind = 16
        Checks.notNullWithMessage(textView, "textView cannot be null")
        delegate = TextViewHelper(textView)
    }

    // Kind 20. creds is checked for null twice but is not kept; delegate stays null.
    constructor(creds: TaggedDelegate?) {
        this.kind = 20
        Checks.notNull(creds, "creds1")
        delegate = null
        Checks.notNull(creds, "creds2")
    }

    // General form: stores any object under any kind without checks. fromConsentCode uses it with
    // kind 21.
    constructor(o: Any?, kind: Int) {
        this.kind = kind
        delegate = o
    }

    // Kind 17. Guard.notNull runs before the spec is stored.
    constructor(b1: SourceSpec) {
        this.kind = 17
        Guard.notNull(b1)
        delegate = b1
    }

    // Kind 12. The array is stored as is and read by the 1-based getColorAt.
    constructor(colors: IntArray) {
        this.kind = 12
        delegate = colors
    }

    // Shared by the kind-7 constructors: binds the options and fills in the preview target class and name.
    private fun setUpPreviewOptions(options: EditableOptionsStore) {
        delegate = options
        val c_ = TargetOptions.TARGET_CLASS
        var o: Any? = null
        var o1: Any? = null
        // An IllegalArgumentException from the lookup is treated the same as an unset class.
        try { o1 = options.getOptionOrNull(c_) } catch (e1: IllegalArgumentException) { }
        val c1 = o1 as Class<*>?
        if (c1 != null && c1 != PreviewCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $c1")
        }
        val c_1 = TargetOptions.TARGET_CLASS
        val b2 = delegate as EditableOptionsStore
        // The target class is always written, even when it was already PreviewCase.
        b2.insertOption(c_1, PreviewCase::class.java)
        val c_3 = TargetOptions.TARGET_NAME
        try { o = b2.getOptionOrNull(c_3) } catch (e1: IllegalArgumentException) { }
        // A name is generated only when none is set, so a caller-chosen name survives. Otherwise
        // the name is the PreviewCase canonical name, a dash and a random UUID, unique per
        // construction.
        if (o == null) {
            val s = PreviewCase::class.java.canonicalName + "-" + UUID.randomUUID()
            val c_4 = TargetOptions.TARGET_NAME
            (delegate as EditableOptionsStore).insertOption(c_4, s)
        }
    }

    private fun ignoreError(e1: Throwable) { }

    // This and the other option-reader overrides pass this object to OptionDefaults instead of
    // reading delegate directly.
    override fun getSupportedKeys(): Set<*> = OptionDefaults.supportedKeys(this)
    override fun getOptions(): EditableOptions = delegate as EditableOptionsStore
    override fun findOption(c: OptionKey, x: OptionLevel): Any? = OptionDefaults.find(this, c, x)
    override fun getOptionOrNull(c: OptionKey): Any? = OptionDefaults.getOrNull(this, c)

    // Needs the kind-7 options store and wraps it via OptionsStore.from in a new PreviewOptions.
    override fun createBuilder(): CaseOptions = PreviewOptions(OptionsStore.from(delegate as EditableOptionsStore))

    // Sets the overlay to pending before resetting the route, marker and label layers, then
    // updates the overlay with true. This is the same sequence as the refresh branch of
    // checkAndFlush, plus the label reset.
    override fun activate() {
        val b1: BaseHost = delegate as BookingHost
        val h1 = b1.controller
        h1.overlay.pending = true
        h1.routeLayer.reset()
        b1.controller.markerLayer.reset()
        b1.controller.labelLayer.reset()
        b1.controller.overlay.update(true)
    }

    override fun replaceOption(c: OptionKey, o: Any?): Any? = OptionDefaults.getOrDefault(this, c, o)
    override fun onReset() { }
    override fun containsOption(c: OptionKey): Boolean = OptionDefaults.contains(this, c)

    // The current EventContext must be non-null. A fresh EventPayload, not w, is then passed to
    // the wrapped TaggedDelegate.
    fun propagateEvent(w: EventSource) {
        val p = EventContext.current()
        val j = EventPayload()
        Checks.notNull(p, "context")
        (delegate as TaggedDelegate).propagateEvent(j)
    }

    // Target aspect ratio and target resolution are mutually exclusive: setting both throws, while
    // either one alone or neither is accepted. Lookup failures count as unset.
    fun buildTargetConfig(): PreviewCase
    {
        val m = OutputOptionKeys.TARGET_ASPECT_RATIO
        val b1: OptionsStore = delegate as EditableOptionsStore
        var o: Any? = null
        var o1: Any? = null
        try { o1 = b1.getOptionOrNull(m) } catch (e1: IllegalArgumentException) { }
        if (o1 != null) {
            val p = OutputOptionKeys.TARGET_RESOLUTION
            try { o = b1.getOptionOrNull(p) } catch (e1: IllegalArgumentException) { }
            if (o != null) throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
        }
        // The case uses the options passed through OptionsStore.from, and its executor is always
        // the PreviewCase default.
        val g0 = PreviewCase(PreviewOptions(OptionsStore.from(b1)))
        g0.executor = PreviewCase.DEFAULT_EXECUTOR
        return g0
    }

    // Index is 1-based: getColorAt(1) returns colors[0], and 0 or a value above the array length
    // throws out of bounds.
    fun getColorAt(i1: Int) = (delegate as IntArray)[i1-1]
    // Copies the set while holding its monitor, so the caller gets a fixed, unmodifiable view that
    // later changes do not affect. Non-HashSet delegates fail the cast.
    fun snapshot(): Set<*> = synchronized(delegate as HashSet<*>) { Collections.unmodifiableSet(HashSet<Any?>(delegate as HashSet<Any?>)) }
    // Sends one int 0 as the argument on transaction code 18. Binder failures are rethrown as
    // RemoteCallException(3, cause).
    fun invokeRemoteNoArg() {
        try {
            val b1: BaseProxy = delegate as ServiceProxy
            val parcel = b1.obtainParcel()
            parcel.writeInt(0)
            b1.transact(parcel, 18)
        } catch (e1: RemoteException) {
            throw RemoteCallException(3, e1)
        }
    }

    // The boolean travels as int 1 or 0 on transaction code 4, with the same RemoteException
    // wrapping.
    fun invokeRemoteBoolean(z1: Boolean) {
        try {
            val b1: BaseProxy = delegate as ServiceProxy
            val parcel = b1.obtainParcel()
            parcel.writeInt(if(z1) 1 else 0)
            b1.transact(parcel, 4)
        } catch (e1: RemoteException) {
            throw RemoteCallException(3, e1)
        }
    }

    override fun getDelegateFlow(): ValueStream = (delegate as DataSource).getDelegateFlow()

    // Navigation runs only when the ride's stop differs from the target stop and the ride's
    // waypoint id equals the target's. A missing waypoint gives a null id, which matches only a
    // null target id.
    fun resolveCompletable(b_: Ride, a_: RideTarget): Completable {
        if (b_.stopId() != a_.stopId) {
            val w_ = b_.waypoint()
            if (w_?.id == a_.waypointId) {
                val a1 = (delegate as Holder).value as Navigator
                val b1 = b_.route().stop
                val z1 = b_.distance()
                return a1.navigateTo(b1, a_.stopId, z1)
            }
        }
        // Every other case returns the shared empty Completable, which completes as soon as it is
        // subscribed.
        return CompletableEmpty.INSTANCE
    }

    override fun getCompletableState(): Completable = (delegate as BookingHost).controller.tripRepository.refresh()
    override fun getOptionValues(c: OptionKey): Set<*> = OptionDefaults.values(this, c)
    // i1 is mapped through the level table by ordinal. Level 2 picks the error channels and 3 the
    // warn channels; in both, z1 selects the service channel, and otherwise z2 selects monitored
    // over plain. For example, level 3 with z1 false and z2 true logs to warnMonitored.
    fun logMessage(i1: Int, s: String, list: List<*>, z1: Boolean, z2: Boolean) {
        val i2 = LevelMapping.table[Ordinals.of(i1)]
        val b1: BaseComponent = delegate as AnalyticsComponent
        val s_: LogChannel = when(i2) {
            1 -> b1.logger().info
            2 -> { val p_ = b1.logger(); if (z1) p_.errorService else if (!z2) p_.error else p_.errorMonitored }
            3 -> { val p_ = b1.logger(); if (z1) p_.warnService else if (!z2) p_.warn else p_.warnMonitored }
            4 -> b1.logger().debug
            else -> b1.logger().verbose
        }
        // Up to three arguments are passed along. An empty list or more than three logs only the
        // message and drops the arguments; the single-argument call takes the argument before the
        // message.
        when(list.size) {
            1 -> { s_.logWithArg(list[0],s) }
            2 -> { s_.logWithTwoArgs(s,list[0],list[1]) }
            3 -> { s_.logWithThreeArgs(s,list[0],list[1],list[2]) }
            else -> { s_.log(s) }
        }
    }

    override fun onSurfaceRequested(t0: SurfaceDemand) {
        // All setup runs on the main thread. Calls from other threads are reposted to the main
        // executor as a DeferredTask.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            DebugLog.debug("PreviewView", "Surface requested by Preview.")
            val d1 = t0.camera as CameraHandle
            val b1 = delegate as PreviewLayout
            b1.cameraInfo = d1.info
            t0.setInfoListener(MainThreadExecutors.of(b1.context), PreviewCallback(this, d1, t0, 4))
            val b2 = delegate as PreviewLayout
            val mode = b2.mode
            val integer = (t0.camera as CameraHandle).info.characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int
            // true only when the camera reports hardware level 2, which this code treats as the
            // legacy camera2 implementation.
            val equals = (if (integer == 2) "androidx.camera.camera2.legacy" else "androidx.camera.camera2") == "androidx.camera.camera2.legacy"
            val a1 = KnownQuirks.all
            // 1 when either surface quirk is present, which forces the texture path.
            val i1 = if (a1.get(SurfaceViewQuirk::class.java) == null && a1.get(SurfaceLayerQuirk::class.java) == null) 0 else 1
            // Surface rendering only for the first mode when nothing forces the texture path.
            val l_: RenderImplementation = run l1@{
                // When any condition fails, every mode falls through to TextureRender. For
                // example, on SDK 24 even mode ordinal 0 gets a texture. Only when all conditions
                // hold does ordinal 0 get SurfaceRender and an ordinal other than 0 or 1 throw.
                if (!t0.textureRequired && Build.VERSION.SDK_INT > 24 && !equals && i1 == 0) {
                    val ordinal = mode.ordinal
                    if (ordinal == 0) {
                        val b3 = delegate as PreviewLayout
                        return@l1 SurfaceRender(b3, b3.frame)
                    }
                    if (ordinal != 1) {
                        throw IllegalArgumentException("Invalid implementation mode: $mode")
                    }
                }
                val b3 = delegate as PreviewLayout
                val v_ = TextureRender(b3, b3.frame)
                // A new texture renderer starts not ready, with an empty pending-frame reference.
                v_.ready = false
                v_.pendingFrames = AtomicReference()
                v_
            }
            b2.implementation = l_
            val b3 = delegate as PreviewLayout
            val d_ = StreamStateObserver(d1.info, b3.stateHolder, b3.implementation)
            (delegate as PreviewLayout).activeObserver.set(d_)
            val d2 = d1.stateRegistry
            val executor = MainThreadExecutors.of((delegate as PreviewLayout).context)
            // While the observers map is locked, any entry already registered under this observer
            // is deactivated and replaced by one bound to the main-thread executor. The old and
            // new entries are then handed to a swap task on the direct executor.
            synchronized(d2.observers as HashMap<*, *>) {
                val n_ = (d2.observers as HashMap<Any?, Any?>)[d_] as ObserverEntry?
                if (n_ != null) {
                    n_.active.set(false)
                }
                val n_1 = ObserverEntry(executor, d_)
                (d2.observers as HashMap<Any?, Any?>)[d_] = n_1
                CameraExecutors.direct().execute(ObserverSwapTask(d2, n_, n_1, 0))
            }
            (delegate as PreviewLayout).implementation.attach(t0, PreviewCallback(this, d_, d1, 5))
            return
        }
        MainThreadExecutors.of((delegate as PreviewLayout).context).execute(tasks.DeferredTask(19, this, t0))
    }

    // Only an empty or null s is accepted; anything else throws. The delegate cast happens first,
    // so a wrong delegate fails before the check. s1 is not used.
    override fun onEvents(s: String?, s1: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(s)
        val b1 = delegate as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // Records the bundle as an "_err" event with origin "auto", both flags true, and the
        // current wall-clock time.
        b1.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    override fun findOptionWithDefault(c: OptionKey): OptionLevel = OptionDefaults.findWithDefault(this, c)

    // The trip loader is deferred, so it runs only on subscription, and then cache actions 11 and
    // 12 run in order. CompletableCache runs this chain at most once and replays the outcome to
    // later subscribers.
    override fun createDeferredCompletable(): Completable {
        val b1: BaseHost = delegate as BookingHost
        val e_ = b1.controller.tripRepository
        val b_ = trips.TripLoader(e_, 1)
        val defer = CompletableDefer(b_)
        val c0 = e_.cache
        val completable = Completable.concatArray(defer, e_.runWith(CacheAction(c0, 11), CacheAction(c0, 12)))
        return CompletableCache(completable)
    }

    // The function is wrapped in a SuspendTransform before the delegate source runs it with the
    // given continuation.
    override fun runInContext(function: Function2<*, *, *>, c_: Resumable): Any? {
        val c_1 = SuspendTransform(function, null)
        return (delegate as DataSource).runInContext(c_1, c_)
    }

    override fun flushPending() {
        (delegate as BookingHost).state().close()
    }

    // Only kind 6 reacts, by closing its image handle. Every other kind ignores the failure.
    override fun onFailure(e1: Throwable) {
        when (kind) {
            6 -> (delegate as ImageHandle).close()
            else -> return
        }
    }

    // Kind 6 ignores success. Every other kind treats delegate as a RequestProcessor.
    override fun onSuccess(o: Any?) {
        when (kind) {
            6 -> return
            else -> {
                val lock = (delegate as RequestProcessor).lock
                val b1: RequestProcessor
                val pending: PendingRequest
                synchronized(lock) {
                    b1 = delegate as RequestProcessor
                    // A closed processor drops the callback and leaves processing unchanged.
                    if (b1.closed) {
                        return
                    }
                    b1.processing = true
                    pending = b1.pendingRequest
                }
                try {
                    // Submission happens outside the lock. If it throws, the processor's current
                    // pending request is cancelled under the lock.
                    b1.sink.submit(pending)
                } catch (e1: Exception) {
                    synchronized((delegate as RequestProcessor).lock) {
                        (delegate as RequestProcessor).pendingRequest.cancel()
                    }
                }
                val b2: RequestProcessor
                synchronized((delegate as RequestProcessor).lock) {
                    b2 = delegate as RequestProcessor
                    // processing is cleared and processNext runs whether or not submission
                    // succeeded.
                    b2.processing = false
                }
                b2.processNext()
            }
        }
    }

    override fun reportResult(s: String?, i1: Int, e1: IOException?, bs: ByteArray?, map: Map<*, *>?) {
        (delegate as UploadHandler).handleResponse(s, i1, e1, bs, map)
    }

    override fun getBackingStore() = delegate as OptionSet
    override fun forwardSubscriber(d_: KeyMatcher) {
        getBackingStore().forwardSubscriber(d_)
    }

    // The completer may be set only once; a second call fails the state check. The returned string
    // is only a label containing this object.
    override fun setFutureValue(f: ResultCompleter): Any {
        val b1 = delegate as ListResultFuture
        Checks.checkState("The result can only set once!", b1.completer == null)
        b1.completer = f
        return "ListFuture[$this]"
    }

    override fun checkAndFlush() {
        val b1: BaseHost = delegate as BookingHost
        val z0 = b1.state().selection
        val n01 = b1.state().currentStop
        // A null selection counts as 0. The close branch is taken for a count of 0, or for a count
        // of 1 with a current stop. A count of 1 with no current stop, or a count of 2 or more,
        // refreshes the overlay layers instead.
        val a1: Int = if (z0 != null) { z0.count() } else { 0 }
        if (a1 <= 1 && (n01 != null || a1 != 1)) {
            b1.state().close()
        } else {
            val h1 = b1.controller
            h1.overlay.pending = true
            h1.routeLayer.reset()
            b1.controller.markerLayer.reset()
            b1.controller.overlay.update(true)
        }
    }

    override fun onEventsReceived(i1: Int, bundle: Bundle) {
        // Only code 2 is handled, and its "events" string, which may be null, is published. Other
        // codes are ignored.
        if (i1 == 2) {
            val string = bundle.getString("events")
            (delegate as EventPublisher).onNext(string)
        }
    }

    // The params are ignored, and every session uses the kind-28 FormatConfig with 1.
    override fun createSession(w_: SessionParams): Session = ConfiguredSession(delegate as FormatConfig, 1)

    companion object {
        // Shared instance slot. @Volatile makes writes visible across threads without locking.
        @JvmField
        @Volatile
        var instance: TaggedDelegate? = null

        // Returns the filter shared by every item, or null when the items disagree.
        @JvmStatic
        fun findCommonFilter(list: List<*>?): TripFilter? {
            // A null or empty list, or a first item with neither attributes nor a label, yields
            // null.
            if (list != null && !list.isEmpty()) {
                val l1 = (list[0] as TripItem).attributes
                var i1 = 1
                // Attribute lists are compared after mapping each entry through SortKeyMapper(27).
                // Items whose attributes or list are null are skipped rather than treated as a
                // mismatch.
                if (l1 != null && l1.items != null) {
                    while (i1 < list.size) {
                        val l1Other = (list[i1] as TripItem).attributes
                        if (l1Other != null) {
                            val b1 = l1Other.items
                            if (b1 != null) {
                                val b2 = l1.items
                                val w_ = SortKeyMapper(27)
                                if (!CollectionUtils.sameItems(ListMapper.map(b2, w_), ListMapper.map(b1, w_))) {
                                    return null
                                }
                            }
                        }
                        i1++
                    }
                    // The filter is built from the first item's entries, keyed by attribute id
                    // with the value text. The TreeMap sorts the ids, and a repeated id keeps its
                    // last text.
                    val map = TreeMap<Any?, Any?>()
                    for (entry in l1.items as ArrayList<AttributeEntry>) {
                        map[entry.key.id] = entry.value.text
                    }
                    return AttributeFilter(map)
                }
                // Labels are consulted only when the first item has no attribute list. They are
                // compared with equals, so a null label on a later item counts as a mismatch.
                if ((list[0] as TripItem).label != null) {
                    val s = (list[0] as TripItem).label
                    while (i1 < list.size) {
                        if (s != (list[i1] as TripItem).label) {
                            return null
                        }
                        i1++
                    }
                    return NameFilter.of(s)
                }
            }
            return null
        }

        // The tariff config the offers (app.messages.Offer) already carry: the config.MergedConfig
        // in the first offer's value when every offer carries that same one; null for no offers
        // or when any offer lacks it, so the caller loads it.
        @JvmStatic
        fun findConfig(list: List<*>?): config.MergedConfig? {
            if (list == null || list.isEmpty()) return null
            // Offers are compared by identity, so an equal but separate config object still makes
            // the result null.
            val first = (list[0] as app.messages.Offer).value as? config.MergedConfig ?: return null
            for (item in list) {
                if ((item as app.messages.Offer).value !== first) return null
            }
            return first
        }

        @JvmStatic
        fun fromConsentCode(s: String?): TaggedDelegate {
            // Only a one-character code is decoded through ConsentCodes.fromChar. Null, empty or
            // longer codes become UNINITIALIZED, and the status is wrapped as kind 21.
            val status = if (!TextUtils.isEmpty(s) && s!!.length <= 1) ConsentCodes.fromChar(s[0]) else ConsentStatus.UNINITIALIZED
            return TaggedDelegate(status, 21)
        }
    }
}

package app.wrapper

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import appevents.AppEventsGlobalState

import cache.TimedStrategy

import camera.CaptureSession
import camera.SessionHolder
import camera.SessionStates

import cameracompat.CameraDeviceCompat23
import cameracompat.CameraDeviceCompat24
import cameracompat.CameraDeviceCompat28
import cameracompat.HandlerWrapper

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.location.LocationAvailability

import composite.CombinedProvider

import config.Config

import descriptors.TypeDescriptor

import devicecompat.Validator

import di.Providers

import app.logging.EventTracker

import executor.GraphRequestExecutor

import factories.ProviderFactory

import fontprovider.ProviderQuery

import futures.ResultCallback

import host.Host

import io.reactivex.rxjava3.core.Observable

import keys.CacheKey

import locationevents.Listener
import locationevents.ListenerRegistry

import locationupdates.LocationCallbackAdapter

import logging.Logger

import lru.LruCache

import app.model.CancelDetails
import app.model.Option

import pending.PendingResult

import app.protocol.Message2

import registry.ObservableSource

import sections.Entry

import sessions.SessionSettingsSource

import socket.SocketConfig

import status.StateHolder

import subscribers.SubscriberRegistry

import analytics.Analytics

import v4.ConfigModule
import v4.ModuleProvider

import wrapping.WrappingProvider

import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Multi-purpose adapter: [kind] selects the role, [target] holds the wrapped object for that role.
 */
class MultiRoleWrapper : ObservableSource, ListenerHolder.Notifier<Any>, ProviderQuery, MenuBuilder.Callback, ListenerRegistry,
    ResultCallback<Void?>, SessionSettingsSource {
    /**
     * Every cast on target assumes the type its constructor stored for this kind. A method called
     * on the wrong kind throws ClassCastException.
     */
    @JvmField
    var kind: Int
    @JvmField
    val target: Any?

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                val strategy = TimedStrategy('\u0000', 16)
                strategy.maxSize = 100
                strategy.entries = LruCache<String, Pattern>(134, 1, strategy)
                target = strategy
            }

            11 -> {
                val socketConfig = SocketConfig.instance
                val capacity = socketConfig.capacity
                target = LinkedList<CharArray>()
                Math.min(capacity, socketConfig.maxCapacity)
            }

            12 -> {
                val looper = Looper.getMainLooper()
                target = GraphRequestExecutor.forLooper(looper)
            }

            else -> {
                target = ConcurrentHashMap<Any, Any>(16)
            }
        }
    }

    /** Wraps the given target in the role of kind (the passenger's accounts, an app.accounts.AccountSource, for the company list). */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(config: Config) {
        this.kind = 16
        val module = ConfigModule(config)
        // All providers share one module. second depends on first, and combined depends on second
        // and third, so this order is required.
        val first = Providers.cached(ModuleProvider(module, 1))
        val second = Providers.cached(ProviderFactory(16, module, first))
        val third = Providers.cached(ModuleProvider(module, 0))
        val combined = Providers.cached(CombinedProvider(second, third, module))
        target = Providers.cached(WrappingProvider(combined, 17))
    }

    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                // Flag 128 requests meta-data. metaData is null when the manifest declares none,
                // and Bundle.EMPTY then makes every settings getter return null.
                val metaData: Bundle? = context!!.packageManager
                    .getApplicationInfo(context.packageName, 128).metaData
                target = metaData ?: Bundle.EMPTY
            }

            else -> {
                val logger = AppEventsGlobalState(context, null)
                // Any kind other than 2 is replaced by 1 here, so the caller's value is not kept.
                this.kind = 1
                target = logger
            }
        }
    }

    constructor(context: Context, uri: Uri) {
        this.kind = 7
        // This may yield null when no provider matches. query and close both handle a null client,
        // and close releases a non-null one.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        this.kind = 14
        target = GestureDetector(context, listener, null)
    }

    constructor(device: CameraDevice, handler: Handler) {
        this.kind = 23
        val sdk = Build.VERSION.SDK_INT
        // The wrapper is chosen by SDK level: 28 and above, then 24 to 27, then 23, then older.
        // Only the pre-28 paths wrap the handler.
        if (sdk >= 28) {
            target = CameraDeviceCompat28(Objects.requireNonNull(device), null)
        } else {
            target = if (sdk >= 24) {
                CameraDeviceCompat24(device, HandlerWrapper(handler))
            } else if (sdk >= 23) {
                CameraDeviceCompat23(device, HandlerWrapper(handler))
            } else {
                Validator(device, HandlerWrapper(handler))
            }
        }
    }

    /**
     * kind must match the runtime type of target as expected by the casts for that kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Writes [value] as a base-128 varint. */
    @Throws(IOException::class)
    fun writeUInt32NoTag(value: Int) : Unit {
        var v = value
        // Each pass emits the low 7 bits with the 0x80 continuation bit set. For example, 300
        // gives 0xAC then 0x02. The unsigned shift ensures a negative int stops after 5 bytes
        // instead of looping forever.
        while (v and 0x7f.inv() != 0) {
            writeRawByte((v and 0x7f) or 0x80)
            v = v ushr 7
        }
        writeRawByte(v)
    }

    /** Writes [value] as a base-128 varint. */
    @Throws(IOException::class)
    fun writeUInt64NoTag(value: Long) : Unit {
        var v = value
        // This is the 64-bit form of the same loop, so a negative long always takes 10 bytes. For
        // example, -1 gives nine 0xFF bytes then 0x01.
        while (0x7fL.inv() and v != 0L) {
            writeRawByte((v and 0x7f).toInt() or 0x80)
            v = v ushr 7
        }
        writeRawByte(v.toInt())
    }

    @Throws(IOException::class)
    fun writeStringField(fieldNumber: Int, value: String) {
        writeTag(fieldNumber, 2)
        // The length prefix counts UTF-8 bytes, not chars, so "é" has length 2.
        var bytes = value.toByteArray(Charsets.UTF_8)
        writeUInt32NoTag(bytes.size)
        (target as OutputStream).write(bytes)
    }

    @Throws(IOException::class)
    fun writeTag(fieldNumber: Int, wireType: Int) : Unit {
        // The tag packs the field number above a 3-bit wire type. For example, field 1 with wire
        // type 2 gives 0x0A.
        return writeUInt32NoTag(fieldNumber shl 3 or wireType)
    }

    override fun observeAll(): Observable<*> {
        val registry = this.target as SubscriberRegistry
        val subscribers = registry.subscribers.values
        return registry.source.observe(subscribers)
    }

    override fun getSubscriberByKey(key: String): Option? {
        return (this.target as SubscriberRegistry)
            .subscribers
            .get(key)
                as Option?
    }

    override fun getSessionsEnabledFromBundle(): Boolean? {
        // Returns null rather than false when the key is absent, so "not set" stays distinct from
        // an explicit false.
        return when ((this.target as Bundle).containsKey("firebase_sessions_enabled")) {
            true -> (this.target as Bundle).getBoolean("firebase_sessions_enabled")
            else -> null
        }
    }

    override fun close() {
        (this.target as ContentProviderClient?)?.release()
    }

    override fun getSamplingRate(): Double? {
        return when (((this.target as Bundle).containsKey("firebase_sessions_sampling_rate"))) {
            true -> ((this.target as Bundle).getDouble("firebase_sessions_sampling_rate"))
            else -> null
        }
    }

    override fun query(uri: Uri?, projection: Array<String?>?, selectionArgs: Array<String?>?): Cursor? {
        val client = this.target as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            // A RemoteException is logged and turned into a null cursor, the same result as having
            // no client.
            return client.query(uri!!, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    override fun getRestartTimeout(): Duration? {
        // The stored value is whole seconds, so 1800 becomes a 30-minute Duration.
        return when ((this.target as Bundle).containsKey("firebase_sessions_sessions_restart_timeout")) {
            true -> (this.target as Bundle).getInt("firebase_sessions_sessions_restart_timeout")
                .toDuration(DurationUnit.SECONDS)
            else -> null
        }
    }

    override suspend fun updateSettings() {
        // These settings are the manifest's meta-data, read once when the wrapper was made; they
        // cannot change while the app runs, so there is nothing to fetch.
    }

    override fun onLocationEvent(locationEvent: CancelDetails) {
        // Mocked events are only reported to analytics and are never forwarded to the wrapped
        // registry.
        if (locationEvent.mocked) {
            Analytics.logEvent("DEV_Fake_Location_Detected")
        } else {
            (this.target as ListenerRegistry).onLocationEvent(locationEvent)
        }
    }

    override fun allSubscribers(): Collection<*> {
        return (this.target as SubscriberRegistry)
            .subscribers
            .values
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (this.kind) {
            9 -> {
                // The view's click listener is its toolbar's. With appcompat 1.4 and later the
                // toolbar's menu host gets the item first. The toolbar's own OnMenuItemClickListener
                // (the action bar's, which passes it to the window callback as panel 0) gets it only
                // when the host declines.
                val clickListener = field(this.target as ActionMenuView, "mOnMenuItemClickListener")
                    as ActionMenuView.OnMenuItemClickListener?
                return clickListener != null && clickListener.onMenuItemClick(item)
            }

            else -> {
                val callback = field(this.target as Toolbar, "mMenuBuilderCallback") as MenuBuilder.Callback?
                return callback != null && callback.onMenuItemSelected(menu, item)
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        when (this.kind) {
            9 -> {
                val n0 = field(this.target as ActionMenuView, "mMenuBuilderCallback") as MenuBuilder.Callback?
                n0?.onMenuModeChange(menu)
                return
            }

            else -> {
                val r0 = this.target as Toolbar
                // Providers are notified only when no overflow menu is showing. The toolbar
                // callback is invoked either way.
                if (!r0.isOverflowMenuShowing) {
                    // The providers are kept by the toolbar's menu host, which appcompat has from
                    // 1.4 on. An older Toolbar has none, so there is nothing to notify.
                    val host = field(r0, "mMenuHostHelper")
                    val providers = (if (host == null) null else field(host, "mMenuProviders")) as CopyOnWriteArrayList<*>?
                    if (!providers.isNullOrEmpty()) {
                        val onPrepareMenu = Class.forName("androidx.core.view.MenuProvider")
                            .getMethod("onPrepareMenu", android.view.Menu::class.java)
                        for (provider in providers) {
                            onPrepareMenu.invoke(provider, menu)
                        }
                    }
                }

                val callback = field(r0, "mMenuBuilderCallback") as MenuBuilder.Callback?
                callback?.onMenuModeChange(menu)
                return
            }
        }
    }

    /** Reads a field of an appcompat menu class by name, or null when this appcompat version has no such field. */
    private fun field(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            try {
                val f = type.getDeclaredField(name)
                f.isAccessible = true
                return f.get(owner)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        return null
    }

    override fun notifyListener(listener: Any) {
        when (this.kind) {
            3 -> {
                val pending = listener as PendingResult

                val state = (target as StateHolder).state

                val client = pending.client
                val source = pending.source
                // State 4 resolves true and states 3 and 5 resolve false. Every other state
                // returns before the listener is unregistered.
                when (state) {
                    4 -> {
                        source.trySetResult(true)
                    }
                    5 -> {
                        source.trySetResult(false)
                    }
                    3 -> {
                        source.trySetResult(false)
                    }
                    // Any other state leaves the task and the registration untouched.
                    else -> return
                }

                client.doUnregisterEventListener(
                    ListenerHolders.createListenerKey(pending, PendingResult::class.java.simpleName)
                )
            }

            else -> {
                val callback = listener as LocationCallbackAdapter
                // This branch only logs. Nothing else changes in response to the availability.
                if (!(this.target as LocationAvailability).isLocationAvailable) {
                    callback.owner.logger.log("FusedLocationProviderClient onLocationAvailability:  location unavailable")
                }
            }
        }
    }

    override fun onNotifyListenerFailed() {
        // The listener was not reached, so no task was completed and nothing is undone.
    }

    override fun addListener(listener: Listener) {
        (this.target as ListenerRegistry).addListener(listener)
    }

    override fun removeListener(listener: Listener) {
        (this.target as ListenerRegistry).removeListener(listener)
    }

    fun getCached(descriptor: TypeDescriptor, key: CacheKey): Any? {
        // A descriptor with no map, or a key missing from its map, yields null.
        val map = (this.target as ConcurrentHashMap<TypeDescriptor, Map<CacheKey, Any>>)[descriptor]
        return map?.get(key)
    }

    override fun onFailure(t: Throwable) {
        val session = this.target as CaptureSession
        // The holder is stopped on every failure. finishClose runs only for state ordinals 3, 5
        // and 6, and never for a CancellationException.
        synchronized(session.lock) {
            (session.opener.holder as SessionHolder).stop()
            val state = SessionStates.ordinalOf(session.state)
            if ((state == 3 || state == 5 || state == 6) && t !is CancellationException) {
                Logger.error("CaptureSession", "Opening session with fail " + SessionStates.nameOf(session.state), t)
                session.finishClose()
            }
        }
    }

    override fun onSuccess(result: Void?) {
        // Opening succeeded: the session's own state callbacks move it on, so nothing is done here.
    }

    fun compilePattern(s: String): Pattern {
        val r = this.target as TimedStrategy
        // Only the lookup is guarded, and compiling happens outside the lock. Concurrent misses
        // for the same string may each compile the pattern and call put.
        val cached = synchronized(r) {
            (r.entries as LruCache<String, Pattern>)[s]
        }
        var pattern: Pattern? = cached as Pattern?
        if (pattern == null) {
            pattern = Pattern.compile(s)
            (this.target as TimedStrategy).put(s, pattern)
        }
        return pattern!!
    }

    fun getSectionItemCount(section: Int): Int {
        val sectionSource = (this.target as Host).sectionSource
        try {
            // An out-of-range section or an unexpected element type is reported and counted as 0
            // items.
            return ((sectionSource.sections as ArrayList<*>)[section] as Entry).items.size
        } catch (e: Exception) {
            (sectionSource.errorHandler as EventTracker).report(e)
            return 0
        }
    }

    /**
     * Writes a boolean value to the output stream with the specified field number.
     *
     * @param [fieldNumber] The field number to associate with the boolean value, representing its position in a data structure (e.g., protocol buffer).
     * @param [value] The boolean value to write to the output stream. It is written as a byte (0 for false, 1 for true).
     */
    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        writeTag(fieldNumber, 0)// Write the tag with the varint wire type.
        writeRawByte(if (value) 1 else 0)// Write the boolean value as a byte (0 for false, 1 for true).
    }

    /**
     * Writes a byte array to the output stream with the specified field number.
     * The method first writes the field number tag, then the size of the byte array, and finally the byte array itself.
     *
     * @param [fieldNumber] The field number to associate with the byte array, representing its position in a data structure (e.g., protocol buffer).
     * @param [value] The byte array to write to the output stream.
     */
    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteArray) {
        writeTag(fieldNumber, 2)// Write the tag indicating the field type (e.g., BYTES).
        writeUInt32NoTag(value.size)// Write the size of the byte array as a varint.
        (target as OutputStream).write(value)// Write the actual byte array data to the output stream.
    }

    /**
     * Writes a Double value to the output stream with the specified field number.
     *
     * @param [fieldNumber] The field number to associate with the Double value, representing its position in a data structure (e.g., protocol buffer).
     * @param [value] The Double value to write to the output stream.
     */
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        // Write the tag indicating the field type (e.g., DOUBLE).
        writeTag(fieldNumber, 1) // 1 indicates a 64-bit fixed-size type

        // Convert the Double value to a Long using its bit representation.
        val bits = java.lang.Double.doubleToLongBits(value)

        // Write the 8 bytes of the Long value to the output stream in little-endian order.
        writeRawByte((bits and 0xFF).toInt())                  // Least significant byte
        writeRawByte(((bits shr 8) and 0xFF).toInt())         // 2nd least significant byte
        writeRawByte(((bits shr 16) and 0xFF).toInt())        // 3rd least significant byte
        writeRawByte(((bits shr 24) and 0xFF).toInt())        // 4th least significant byte
        writeRawByte(((bits shr 32) and 0xFF).toInt())        // 5th least significant byte
        writeRawByte(((bits shr 40) and 0xFF).toInt())        // 6th least significant byte
        writeRawByte(((bits shr 48) and 0xFF).toInt())        // 7th least significant byte
        writeRawByte(((bits shr 56) and 0xFF).toInt())        // Most significant byte
    }

    override fun toString(): String {
        when (this.kind) {
            11 -> {
                val r = this.target as LinkedList<*>
                // The list is locked while it is read. Each char array becomes one line ending in
                // '\n', and an empty list gives "".
                val text = synchronized(r) {
                    val builder = StringBuilder()
                    val it = r.iterator()
                    while (it.hasNext()) {
                        val line: CharArray = it.next() as CharArray
                        builder.append(line)
                        builder.append('\n')
                    }
                    builder.toString()
                }
                return text
            }
            else -> {
                return super.toString()
            }
        }
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        // A negative int is sign-extended and written as a 10-byte varint instead of the 5 bytes
        // its unsigned form would take. This matches the protocol buffer int32 encoding.
        if (value >= 0) {
            writeUInt32NoTag(value)
        } else {
            writeUInt64NoTag(value.toLong())
        }
    }

    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        // Wire type 5 is a fixed 32-bit value, written least significant byte first.
        writeTag(fieldNumber, 5)
        val bits = java.lang.Float.floatToIntBits(value)
        writeRawByte(bits and 255)
        writeRawByte(bits shr 8 and 255)
        writeRawByte(bits shr 16 and 255)
        writeRawByte(bits shr 24 and 255)
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        // Enums share the int32 rule, so negative values take 10 bytes.
        if (value >= 0) {
            writeUInt32NoTag(value)
        } else {
            writeUInt64NoTag(value.toLong())
        }
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 0)
        // A negative long always takes the full 10 bytes.
        writeUInt64NoTag(value)
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, value: Boolean, clazz: Class<*>?, serializer: Message2?) {
        // The start marker (3) and end marker (4) must carry the same field number, or a reader
        // cannot match the group.
        writeTag(fieldNumber, 3)
        if (serializer == null) {
            writeEnum(1, 1)
        } else {
            serializer.writeTo(this, value, clazz)
        }
        writeTag(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeRawByte(value: Int) {
        (target as OutputStream).write(value.toByte().toInt())
    }
}

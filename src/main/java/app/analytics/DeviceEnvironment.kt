/*
 * Supplies one class whose `kind` field picks a branch in `value()`. Its other overrides give
 * fixed answers for rows, preferences, media sources, time ranges and Rx sources.
 * `updateElevation` keeps a card's rounded background and its shadow padding in step with an
 * elevation. The companion holds a shared instance slot and a factory that clamps buffer
 * capacities.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.os.PowerManager
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import okio.Buffer as SegmentBuffer
import card.CardHost

import com.google.android.gms.common.api.Result
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.k4
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.gms.internal.measurement.z3_2

import common.ResultMapper
import extras.ExtraKey
import holders.LabelRowHolder
import hooks.Hook
import imageload.MediaSourceInitializer

import io.reactivex.rxjava3.core.Single

import loading.AsyncSource
import recycler.RowHolder
import roundrect.RoundedBackground
import roundrect.ShadowPaddings
import rows.RowViewBinder
import summary.SummaryHook
import time.TimeSource
import timing.TimeWindow
import timing.TimestampCallable
import transport.WriteBuffer

open class DeviceEnvironment : FlagSupplier, RowViewBinder, AsyncSource, MediaSourceInitializer, SummaryHook,
    TimeWindow, Hook, ExtraKey, ResultMapper {

    /** Selects which of the implementations below this instance provides. */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun key(): String? {
        return null
    }

    override fun fetch(): Single<*> {
        // `fromCallable` defers the work: the callable runs on each subscription, not when
        // `fetch()` is called.
        val single: Single<*> = Single.fromCallable(TimestampCallable(0))
        return single
    }

    override fun titleView(item: View): TextView {
        val view: View = item.findViewById<View>(2131362691)!!
        return view as TextView
    }

    override fun rangeStart(): Long {
        // The window starts 12 hours (43,200,000 ms) before `TimeSource`'s current time, so a time
        // of 100,000,000 gives 56,800,000.
        return TimeSource.currentTime() - 43200000L
    }

    override fun map(result: Result?): Any? {
        return null
    }

    override fun initialize(retriever: MediaMetadataRetriever, data: Any?) {
        val descriptor = data as AssetFileDescriptor
        // An `AssetFileDescriptor` can describe a region inside a larger file, so the offset and
        // length limit the retriever to that region rather than the whole file. `data` of any
        // other type throws `ClassCastException`.
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun currentTimestamp(): Long? {
        return TimeSource.currentTime()
    }

    override fun now(): Long {
        // `now` and `oneHourFromNow` read the system clock directly, not through `TimeSource` as
        // `currentTimestamp` and `rangeStart` do.
        return System.currentTimeMillis()
    }

    override fun oneHourFromNow(): Long {
        return System.currentTimeMillis() + 3600000L
    }

    fun track(activity: Activity?) {}

    override fun summaryFor(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        // The preference must be an `EditTextPreference`. Null or empty text yields the string
        // resource, and any non-empty text yields null.
        return if (TextUtils.isEmpty((editTextPreference as EditTextPreference).text)) editTextPreference.context.getString(2131886407) else null
    }

    override fun createHolder(item: View): RowHolder {
        return LabelRowHolder(item)
    }

    fun metrics(): Array<SparseIntArray>? {
        return null
    }

    fun untrack(activity: Activity?): Array<SparseIntArray>? {
        return null
    }

    fun stopTracking(): Array<SparseIntArray>? {
        return null
    }

    fun updateElevation(cardHost: CardHost, elevation: Float) {
        val background = cardHost.drawable as RoundedBackground
        val cardView = cardHost.view as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The background is changed and redrawn only when the elevation, the compat-padding flag
        // or the corner-overlap flag differs from what it holds. Repeated calls with the same
        // values therefore cause no redraw.
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding the card gets no shadow padding. With it, each value is rounded
        // up to whole pixels, so 3.2 from `ShadowPaddings.horizontal` becomes 4. Left and right
        // share the horizontal value, and top and bottom share the vertical one.
        if (!cardView.useCompatPadding) {
            cardHost.applyShadowPadding(0, 0, 0, 0)
        } else {
            val current = cardHost.drawable as RoundedBackground
            val padding = current.padding
            val radius = current.radius
            val horizontal = Math.ceil(ShadowPaddings.horizontal(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
            val vertical = Math.ceil(ShadowPaddings.vertical(padding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
            cardHost.applyShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun value(): Any? {
        // Each branch casts the object from a static `b` holder, then returns a static field's
        // `a()` result. Kinds 0, 2 and 5 narrow a `Long` to `Int`, kind 1 returns a `Long`, and
        // kinds 3 and 4 return a nullable `String`. Kinds 6 to 11 and any other kind return a
        // `Boolean`.
        return when (kind) {
            0 -> {
                e3_2.b.get() as h3_2 as g3_2
                (g3_2.q.a() as Long).toInt()
            }
            1 -> {
                e3_2.b.get() as h3_2 as g3_2
                g3_2.L.a() as Long
            }
            2 -> {
                e3_2.b.get() as h3_2 as g3_2
                (g3_2.n.a() as Long).toInt()
            }
            3 -> {
                e3_2.b.get() as h3_2 as g3_2
                g3_2.I.a() as String?
            }
            4 -> {
                e3_2.b.get() as h3_2 as g3_2
                g3_2.j.a() as String?
            }
            5 -> {
                e3_2.b.get() as h3_2 as g3_2
                (g3_2.u.a() as Long).toInt()
            }
            6 -> {
                e3_2.b.get() as h3_2 as g3_2
                g3_2.z.a() as Boolean
            }
            7 -> {
                l4_2.b.get() as k4 as n4_2
                n4_2.b.a() as Boolean
            }
            8 -> {
                y4_2.b.get() as B4_2 as A4_2
                A4_2.a.a() as Boolean
            }
            9 -> {
                w3_2.b.get() as z3_2 as y3_2
                y3_2.b.a() as Boolean
            }
            10 -> {
                s4_2.b.get() as v4_2 as u4_2
                u4_2.b.a() as Boolean
            }
            11 -> {
                s4_2.b.get() as v4_2 as u4_2
                u4_2.a.a() as Boolean
            }
            else -> {
                Z3_2.b.get() as Y3_2 as b4_2
                b4_2.a.a() as Boolean
            }
        }
    }

    constructor(context: Context) {
        // No `value()` branch matches 20, so `value()` takes its last branch. Flag 4096 is
        // `PackageManager.GET_PERMISSIONS`, which fills `requestedPermissions` for this app's own
        // package.
        kind = 20
        val manager = context.getSystemService("power") as PowerManager
        val packageName: String = context.packageName
        val requestedPermissions = context.packageManager.getPackageInfo(packageName, 4096).requestedPermissions
    }

    companion object {
        /**
         * Mutable static slot that stays null until a caller assigns it.
         */
        @JvmField
        var shared: DeviceEnvironment? = null

        /** Clamps the requested capacity to between 4 KiB and 1 MiB. */
        @JvmStatic
        fun createBufferPool(capacityHint: Int): WriteBuffer {
            // For example, 100 becomes 4096, 65,536 stays, and 2,000,000 becomes 1,048,576.
            // Negative hints also become 4096.
            val capacity = Math.min(1048576, Math.max(4096, capacityHint))
            return WriteBuffer(SegmentBuffer(), capacity)
        }
    }
}

/*
 * Provides one class that implements many unrelated callback and factory interfaces at once. The
 * `kind` field picks the behaviour of the `ViewModel` factory methods and of `value()`. Every
 * other override behaves the same for all instances. The second constructor and
 * `fromStyleResource` form a separate path: the factory reads insets, colours and a shape from a
 * styled attribute array, and the constructor sets `kind` to 27 and checks the insets.
 */
package app.analytics

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManagerViewModels
import androidx.lifecycle.U_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import bitmaps.BitmapCache
import bytes.ByteBuffers
import checks.Checks

import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v4_2

import decode.DecodeHook
import encoding.EncodeOptions
import encoding.FileEncoder
import events.EventListener
import extras.ModelExtras
import factory.FactoryDefaults
import extras.ModelFactory
import gif.GifImageDrawable
import holders.TitleRowHolder
import hooks.Hook
import imageload.DecodeListener
import imageload.MediaSourceInitializer
import lists.ListHook
import pools.ItemResetter
import recycler.RowHolder
import reflection.ClassRef
import resource.HeldResource
import rows.RowViewBinder
import rpc.RpcThreads
import rpc.SharedResource
import shape.FixedCornerSize
import shape.ShapeModel
import styleables.Styleables
import v4.ResourceColors

import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CalendarItemStyle : FlagSupplier, RowViewBinder, SharedResource, EventListener, DecodeListener,
    MediaSourceInitializer, FileEncoder, Hook, DecodeHook, ListHook, ViewModelProvider.Factory, ModelFactory, ItemResetter {

    /** Selects which of the implementations below this instance provides. */
    @JvmField
    val kind: Int

    /**
     * Callers pick the number. For example, 24 enables the single-argument `ViewModel` factory and
     * 0 to 10 select specific `value()` branches. Any other number falls to the last branch of
     * each `when`.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only kind 24 can build a model. It ignores `modelClass` and returns
        // `FragmentManagerViewModels.create(true)` through an unchecked cast, so a mismatched `T`
        // fails later where the caller uses it, not here. Every other kind throws
        // `UnsupportedOperationException`.
        when (kind) {
            24 -> return FragmentManagerViewModels.create(true) as T
            else -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }
    }

    override fun onBoundsRead() {}

    override fun titleView(item: View): TextView {
        // The `!!` throws `NullPointerException` when the row has no view with this id, and the
        // cast throws `ClassCastException` when that view is not a `TextView`.
        val view: View = item.findViewById<View>(2131362691)!!
        return view as TextView
    }

    /**
     * Counterpart of the no-argument `create()`: the instance must be the `ExecutorService` that
     * method returned. `shutdown()` rejects new tasks and lets submitted ones finish, but does not
     * wait for them.
     */
    override fun close(instance: Any?) {
        (instance as ExecutorService).shutdown()
    }

    /**
     * Each call builds a new cached pool, which starts threads on demand and reuses idle ones,
     * with thread names taken from the `grpc-okhttp-%d` pattern.
     */
    override fun create(): Any? {
        return Executors.newCachedThreadPool(RpcThreads.threadFactory("grpc-okhttp-%d"))
    }

    override fun label(): String? {
        return null
    }

    override fun initialize(retriever: MediaMetadataRetriever, data: Any?) {
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun reset(item: Any?) {
        (item as MutableList<*>).clear()
    }

    override fun onDecoded(pool: BitmapCache?, bitmap: Bitmap?) {}

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ModelExtras): T {
        // Kind 24 defers to the single-argument `create` and ignores `extras`. Every other kind
        // returns a new `U_2` through an unchecked cast, whatever `modelClass` asks for.
        when (kind) {
            24 -> return create(modelClass)
            else -> return U_2() as T
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: ClassRef<T>, extras: ModelExtras): T {
        val kind = this.kind
        // Hands the request, together with this factory, to `FactoryDefaults.create`, so this
        // overload does not branch on `kind`.
        return FactoryDefaults.create(this, modelClass, extras) as T
    }

    override fun encode(data: Any?, file: File?, options: EncodeOptions?): Boolean {
        // `data` must be a `HeldResource` holding a `GifImageDrawable`. Writing a read-only
        // duplicate of the drawable's buffer gives the write its own position and limit, so the
        // drawable's buffer state is left untouched.
        val drawable = (data as HeldResource).get() as GifImageDrawable
        var encoded: Boolean
        try {
            ByteBuffers.writeToFile(drawable.buffer.asReadOnlyBuffer(), file)
            encoded = true
        } catch (e: IOException) {
            // Level 5 is `Log.WARN`. The warning is logged only when the tag is loggable at that
            // level, but `false` is returned either way. Exceptions other than `IOException` are
            // not caught.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    override fun createHolder(item: View): RowHolder {
        return TitleRowHolder(item)
    }

    override fun onMessage(time: Long, message: String?) {}

    override fun encodeStrategy(options: EncodeOptions?): Int {
        return 1
    }

    override fun onFinished() {}

    override fun value(): Any? {
        // Each branch first casts the object from a static `b` holder through two types, which
        // throws if that object is null or of another type. It then returns a static field's `a()`
        // result, cast to the branch's type. Branches 0, 5 and 8 narrow a `Long` with `toInt()`,
        // keeping the low 32 bits, so 4294967297L becomes 1. Branches 1 and 3 return a `Long` and
        // branch 2 returns a nullable `String`. The rest return a `Boolean`.
        return when (kind) {
            0 -> {
                e3_2.b.get() as h3_2 as g3_2
                (g3_2.s.a() as Long).toInt()
            }
            1 -> {
                e3_2.b.get() as h3_2 as g3_2
                g3_2.M.a() as Long
            }
            2 -> {
                e3_2.b.get() as h3_2 as g3_2
                g3_2.K.a() as String?
            }
            3 -> {
                e3_2.b.get() as h3_2 as g3_2
                g3_2.i.a() as Long
            }
            4 -> {
                l4_2.b.get() as k4 as n4_2
                n4_2.c.a() as Boolean
            }
            5 -> {
                e3_2.b.get() as h3_2 as g3_2
                (g3_2.t.a() as Long).toInt()
            }
            6 -> {
                g4_2.b.get() as j4_2 as i4_2
                i4_2.a.a() as Boolean
            }
            7 -> {
                C3_2.b.get() as F3_2 as E3_2
                E3_2.c.a() as Boolean
            }
            8 -> {
                j3_2.b.get() as i3 as l3_2
                (l3_2.a.a() as Long).toInt()
            }
            9 -> {
                m4_2.b.get() as p4_2 as o4_2
                o4_2.a.a() as Boolean
            }
            10 -> {
                s4_2.b.get() as v4_2 as u4_2
                u4_2.c.a() as Boolean
            }
            else -> {
                U3_2.b.get() as X3_2 as W3_2
                W3_2.a.a() as Boolean
            }
        }
    }

    constructor(
        rippleColor: ColorStateList?,
        fillColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        shapeAppearanceModel: ShapeModel,
        insets: Rect
    ) {
        // No `when` in this class matches 27, so `value()` takes its last branch and the
        // single-argument model factory throws.
        kind = 27
        // `getDimensionPixelOffset` in the factory passes negative dimensions through, so each
        // side is checked here.
        Checks.requireNonNegative(insets.left)
        Checks.requireNonNegative(insets.top)
        Checks.requireNonNegative(insets.right)
        Checks.requireNonNegative(insets.bottom)
    }

    companion object {
        /**
         * Creates a [CalendarItemStyle] from a style resource.
         * @param context Context used to read the style.
         * @param styleId Style resource with attributes to create the
         * CalendarItemStyle.
         * @return A CalendarItemStyle inflated from the given style resource.
         */
        @JvmStatic
        fun fromStyleResource(context: Context, styleId: Int): CalendarItemStyle {
            Checks.require("Cannot create a CalendarItemStyle with a styleResId of 0", styleId != 0)
            val styledAttributes = context.obtainStyledAttributes(
                    styleId, Styleables.calendarItem)
            // Indices are positions in `Styleables.calendarItem`, not `Rect` order: left is 0,
            // right 1, top 2 and bottom 3. Missing attributes give 0, and offsets truncate, so 2.7
            // px becomes 2.
            val insetLeft = styledAttributes.getDimensionPixelOffset(0, 0)
            val insetTop = styledAttributes.getDimensionPixelOffset(2, 0)
            val insetRight = styledAttributes.getDimensionPixelOffset(1, 0)
            val insetBottom = styledAttributes.getDimensionPixelOffset(3, 0)
            val insets = Rect(insetLeft, insetTop, insetRight, insetBottom)
            val rippleColor =
                    ResourceColors.colorStateList(context, styledAttributes, 4)
            val fillColor =
                    ResourceColors.colorStateList(context, styledAttributes, 9)
            val strokeColor =
                    ResourceColors.colorStateList(context, styledAttributes, 7)
            // Unlike the insets, `getDimensionPixelSize` rounds and turns any non-zero dimension
            // below 1 px into 1 px, so a thin stroke does not vanish.
            val strokeWidth = styledAttributes.getDimensionPixelSize(8, 0)
            // The two shape resource ids come from indices 5 and 6, and each is 0 when the
            // attribute is absent.
            val shapeAppearanceModel =
                    ShapeModel.builder(
                                    context,
                                    styledAttributes.getResourceId(5, 0),
                                    styledAttributes.getResourceId(6, 0), FixedCornerSize(0))
                            .build()
            // Every value is read before this call, because a recycled `TypedArray` must not be
            // accessed again.
            styledAttributes.recycle()
            return CalendarItemStyle(
                    rippleColor, fillColor, strokeColor, strokeWidth, shapeAppearanceModel, insets)
        }
    }
}
